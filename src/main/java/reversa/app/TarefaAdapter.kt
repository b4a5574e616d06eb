/*
 * Binds a list of Tarefa to RecyclerView rows that show a code, the title, the progress and a
 * coloured status badge, and reports taps through onClick. submit replaces the whole list and
 * redraws every row, so callers pass the complete list each time.
 */
package reversa.app

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import reversa.app.databinding.ItemTarefaBinding

class TarefaAdapter(
    private val onClick: (Tarefa) -> Unit
) : RecyclerView.Adapter<TarefaAdapter.VH>() {

    private var itens: List<Tarefa> = emptyList()

    fun submit(novos: List<Tarefa>) {
        itens = novos
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val b = ItemTarefaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(b)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val t = itens[position]
        val ctx = holder.itemView.context

        // The id is zero-padded to four digits, so id 7 shows as R0007; ids with five or more
        // digits print in full.
        holder.b.tvCodigo.text     = "R${t.id.toString().padStart(4, '0')}"
        holder.b.tvTitulo.text     = t.titulo
        holder.b.tvProgresso.text  = "${t.coletado} de ${t.total} coletados"
        holder.b.tvPct.text        = "${t.pct}%"
        // The bar gets the same truncated pct as the percentage label.
        holder.b.progressBar.progress = t.pct

        // Any status other than "concluida" or "em_andamento", including an empty one, shows as
        // "Aberta" in amber.
        val (rotulo, bgColor, textColor) = when (t.status) {
            "concluida"    -> Triple("Concluída", R.color.green_bg, R.color.green)
            "em_andamento" -> Triple("Em andamento", R.color.navy, R.color.on_primary)
            else           -> Triple("Aberta", R.color.amber_bg, R.color.amber)
        }
        holder.b.tvStatus.text = rotulo
        holder.b.tvStatus.setBackgroundColor(ContextCompat.getColor(ctx, bgColor))
        holder.b.tvStatus.setTextColor(ContextCompat.getColor(ctx, textColor))

        // The listener captures this row's Tarefa at bind time, so a recycled view reports the
        // item it was last bound to.
        holder.itemView.setOnClickListener { onClick(t) }
    }

    override fun getItemCount() = itens.size

    inner class VH(val b: ItemTarefaBinding) : RecyclerView.ViewHolder(b.root)
}
