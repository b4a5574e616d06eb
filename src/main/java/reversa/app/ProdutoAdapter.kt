/*
 * Shows Produto rows in a RecyclerView, binding each to an ItemProdutoBinding card. The card's
 * text, colors, progress bar and reason line depend on whether status equals "coletado" and
 * whether the item has destinations. submit swaps in a whole new list and redraws every row.
 * Tapping a row passes its bound Produto to onClick.
 */
package reversa.app

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import reversa.app.databinding.ItemProdutoBinding
import kotlin.math.roundToInt

class ProdutoAdapter(
    private val onClick: (Produto) -> Unit
) : RecyclerView.Adapter<ProdutoAdapter.VH>() {

    /**
     * Only ever replaced as a whole by submit, never changed in place here, so positions always
     * match the last submitted list.
     */
    private var itens: List<Produto> = emptyList()

    fun submit(novos: List<Produto>) {
        itens = novos
        // Signals that the whole data set changed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    inner class VH(val b: ItemProdutoBinding) : RecyclerView.ViewHolder(b.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(ItemProdutoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = itens.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val p   = itens[position]
        val ctx = holder.itemView.context
        // Exact, case-sensitive comparison, so any other status string, including "pendente",
        // renders as pending.
        val coletado = p.status == "coletado"

        holder.b.tvDescricao.text = p.descricao
        holder.b.tvEan.text       = p.ean.ifBlank { "Sem EAN" }

        // Badge conferido
        holder.b.badgeConferido.visibility =
            if (p.eanConfirmado) View.VISIBLE else View.GONE

        // Quantidade / progresso
        if (p.temDestinos) {
            // With destinations the quantities get a "cx" suffix, e.g. 1.5 of 3.0 shows "1.5 / 3
            // cx". The chip then counts destinations, such as "2/5 lojas".
            holder.b.tvQtd.text    = "${fmt(p.qtdColetada)} / ${fmt(p.qtdColetar)} cx"
            holder.b.tvStatus.text = "${p.destinosColetados}/${p.numDestinos} lojas"
            holder.b.tvStatus.setBackgroundColor(
                ContextCompat.getColor(ctx, R.color.bg)
            )
            holder.b.tvStatus.setTextColor(
                ContextCompat.getColor(ctx, if (coletado) R.color.green else R.color.text_muted)
            )
        } else {
            holder.b.tvQtd.text    = "${fmt(p.qtdColetada)} / ${fmt(p.qtdColetar)}"
            holder.b.tvStatus.text = if (coletado) "Coletado" else "Pendente"
            holder.b.tvStatus.setBackgroundColor(
                ContextCompat.getColor(ctx, if (coletado) R.color.green_bg else R.color.amber_bg)
            )
            holder.b.tvStatus.setTextColor(
                ContextCompat.getColor(ctx, if (coletado) R.color.green else R.color.amber)
            )
        }

        // Barra de progresso
        val pct = if (p.qtdColetar > 0)
            // Rounded and capped at 100, so over-collection still shows a full bar: 7 of 4 gives
            // 175, capped to 100, and 1 of 3 gives 33. A zero or negative target leaves the bar at
            // 0.
            minOf(100, (p.qtdColetada * 100.0 / p.qtdColetar).roundToInt())
        else 0
        holder.b.progressBar.progress         = pct
        holder.b.progressBar.progressTintList = ColorStateList.valueOf(
            ContextCompat.getColor(ctx, if (coletado) R.color.green else R.color.coral)
        )

        // Fundo verde quando concluído
        holder.b.cardRoot.setCardBackgroundColor(
            ContextCompat.getColor(ctx, if (coletado) R.color.green_bg else R.color.surface)
        )

        // Motivo
        if (p.motivo.isNotBlank()) {
            holder.b.tvMotivo.visibility = View.VISIBLE
            holder.b.tvMotivo.text       = p.motivo
        } else {
            // Visibility is set in both branches, as with the badge, because a recycled holder
            // would otherwise keep the previous row's reason.
            holder.b.tvMotivo.visibility = View.GONE
        }

        // Captures the Produto bound at this moment; each rebind replaces the listener, so a
        // reused view never reports an old item.
        holder.itemView.setOnClickListener { onClick(p) }
    }

    // Formata 2.0 → "2"  e  1.5 → "1.5"
    private fun fmt(v: Double) =
        if (v == v.toLong().toDouble()) v.toLong().toString() else v.toString()
}
