/*
 * Lists store codes, showing each code with a short uppercase badge, and passes the tapped code to
 * onClick.
 */
package reversa.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import reversa.app.databinding.ItemLojaBinding

class LojaAdapter(
    private val onClick: (String) -> Unit
) : RecyclerView.Adapter<LojaAdapter.VH>() {

    private var itens = listOf<String>()

    /**
     * Replaces the whole list and redraws every row.
     */
    fun submit(novos: List<String>) {
        itens = novos
        notifyDataSetChanged()
    }

    inner class VH(val b: ItemLojaBinding) : RecyclerView.ViewHolder(b.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(ItemLojaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val sigla = itens[position]
        holder.b.tvSigla.text  = sigla
        // For example, "sp01" gives "SP"; a one-character code gives one letter.
        holder.b.tvIcone.text  = sigla.take(2).uppercase()
        holder.itemView.setOnClickListener { onClick(sigla) }
    }

    override fun getItemCount() = itens.size
}
