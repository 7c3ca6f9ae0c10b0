/*
 * Inflates item_premium_feature rows and fills each with a feature's image resource and name. The
 * list is given at construction, and the adapter has no method to replace it.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calsanor.writediary.dinotes.R

/** The rows of what premium brings: an icon and its name. */
class PremiumFeatureAdapter(val context: Context, val items: List<FeatureItem>) :
    RecyclerView.Adapter<PremiumFeatureAdapter.Holder>() {

    /**
     * image is a drawable resource id, passed to setImageResource.
     */
    class FeatureItem(val image: Int, val name: String)

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are looked up once for each holder, so binding only sets values. !! throws
         * when the row is created if the layout lacks the view.
         */
        val icon: ImageView = view.findViewById(R.id.img_feature)!!
        val name: TextView = view.findViewById(R.id.txt_feature)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_premium_feature, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.icon.setImageResource(items[position].image)
        holder.name.text = items[position].name
    }

    override fun getItemCount() = items.size
}
