/*
 * Shows one card per receiving store with its separated-versus-planned box count and a
 * separated/pending badge. Tapping a card passes that Destino to the onClick callback. The list
 * arrives whole through submit, and each bind recolours every view so recycled rows keep no
 * colours from a previous item.
 */
package reversa.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import reversa.app.databinding.ItemDestinoBinding

class DestinoAdapter(
    private val onClick: (Destino) -> Unit
) : RecyclerView.Adapter<DestinoAdapter.VH>() {

    private var itens = listOf<Destino>()

    /**
     * Swaps the entire list and redraws every row, since there is no per-item diff.
     */
    fun submit(novos: List<Destino>) { itens = novos; notifyDataSetChanged() }

    inner class VH(val b: ItemDestinoBinding) : RecyclerView.ViewHolder(b.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val b = ItemDestinoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(b)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val d   = itens[position]
        val ctx = holder.itemView.context
        // Only the exact status "coletado" counts as done. Any other value, including unknown
        // ones, gets the pending text and colours.
        val ok  = d.status == "coletado"

        holder.b.tvLoja.text   = d.lojaReceptora
        // For example, qtdSeparada 2, qtdTransferirCx 5 and qtdTransferirUn 60 render as "2 / 5 cx
        // (60 un)".
        holder.b.tvQtd.text    = "${fmt(d.qtdSeparada)} / ${fmt(d.qtdTransferirCx)} cx" +
                                  "  (${fmt(d.qtdTransferirUn)} un)"
        holder.b.tvStatus.text = if (ok) "Separado" else "Pendente"

        holder.b.tvStatus.setBackgroundColor(
            ContextCompat.getColor(ctx, if (ok) R.color.green_bg else R.color.amber_bg))
        holder.b.tvStatus.setTextColor(
            ContextCompat.getColor(ctx, if (ok) R.color.green else R.color.amber))
        holder.b.dotStatus.background = ContextCompat.getDrawable(ctx,
            if (ok) R.drawable.bg_icon_green else R.drawable.bg_icon_gray)
        holder.b.cardRoot.setCardBackgroundColor(
            ContextCompat.getColor(ctx, if (ok) R.color.green_bg else R.color.surface))

        // The lambda captures this bind's item, so a recycled view always reports the Destino it
        // currently shows.
        holder.itemView.setOnClickListener { onClick(d) }
    }

    override fun getItemCount() = itens.size

    /**
     * Whole values lose the decimal part, so 3.0 prints as "3", while 2.5 stays "2.5".
     */
    private fun fmt(v: Double): String =
        if (v == v.toLong().toDouble()) v.toLong().toString() else v.toString()
}
