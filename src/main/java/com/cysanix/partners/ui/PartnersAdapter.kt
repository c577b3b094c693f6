/*
 * Shows partners in a RecyclerView, one card per partner with name, title, a divider and a
 * remotely loaded image. Assigning a new list redraws every row, and each bound card forwards
 * clicks with its own partner to the optional listener. Missing fields hide or clear their views,
 * so recycled rows do not keep content from an earlier partner.
 */
package com.cysanix.partners.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.cysanix.network.core.Network
import com.cysanix.partners.R
import com.cysanix.partners.data.model.Partner

import android.view.LayoutInflater

class PartnersAdapter(
    private val onPartnerClickedListener: OnPartnerClickedListener?
) : RecyclerView.Adapter<PartnersAdapter.PartnerViewHolder>() {

    interface OnPartnerClickedListener{
        fun onPartnerClicked(partner: Partner)
    }

    /**
     * Assigning a list triggers a full rebind of every row; no item-level diffing is done.
     */
    var partners: List<Partner> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = partners.size

    override fun onBindViewHolder(holder: PartnerViewHolder, position: Int) {
        holder.bind(partners[position], onPartnerClickedListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PartnerViewHolder(
        LayoutInflater
            .from(parent.context)
            .inflate(R.layout.ic_partners__layout_partner_rv_item, parent, false)
    )

    class PartnerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        // Each setter handles its own null case. The click listener is set again on every bind, so
        // a recycled card reports the partner it currently shows.
        fun bind(partner: Partner, listener: OnPartnerClickedListener?) {
            setName(partner.name)
            setDivider(partner.name, partner.title)
            setTitle(partner.title)
            setImage(partner.imageUrl)
            itemView.findViewById<CardView>(R.id.ic_partners__cardView).apply {
                setOnClickListener {
                    listener?.onPartnerClicked(partner)
                }
            }
        }

        private fun setTitle(title: String?) {
            itemView
                .findViewById<TextView>(R.id.ic_partners__partnerTitleTv)
                .apply {
                    text = title ?: ""
                }
        }

        // A null name sets the view to GONE so the layout collapses; a non-null name makes it
        // VISIBLE again, which matters for rows recycled from a hidden state.
        private fun setName(name: String?) {
            name?.let {
                itemView.findViewById<TextView>(R.id.ic_partners__partnerNameTv)?.apply {
                    visibility = View.VISIBLE
                    text = name
                }
            } ?: itemView.findViewById<TextView>(R.id.ic_partners__partnerNameTv)?.apply {
                visibility = View.GONE
            }
        }

        private fun setDivider(name: String?, title: String?) {
            itemView.findViewById<View>(R.id.ic_partners__partnerDivider).apply {
                // The divider is hidden only when both are null; for example, a null name with
                // title "CEO" keeps it visible.
                visibility = if (name == null && title == null) View.GONE else View.VISIBLE
            }
        }

        // Without a URL the drawable is cleared, so a recycled row does not show the previous
        // partner's image.
        private fun setImage(imageUrl: String?) {
            imageUrl?.apply {
                Network
                    .getImageLoader(itemView.context)
                    .load(this)
                    .into(itemView.findViewById<ImageView>(R.id.ic_partners__imageView))
            } ?: itemView.findViewById<ImageView>(R.id.ic_partners__imageView).setImageDrawable(null)
        }
    }
}
