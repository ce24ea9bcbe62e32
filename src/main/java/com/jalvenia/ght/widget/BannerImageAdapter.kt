/*
 * Supplies image URLs to a banner carousel. The banner calls onCreateHolder to inflate item_banner
 * and find its image view. It then calls onBindView for each slide, which loads the URL
 * center-cropped with Glide and wires a click that reports the slide's position to the supplied
 * listener.
 */
package com.jalvenia.ght.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter
import com.jalvenia.ght.R

class BannerImageAdapter(val context: Context?, imageUrls: List<String>, val onClickListener: OnClickListener) : BannerAdapter<String, BannerImageAdapter.ImageHolder>(imageUrls) {
    override fun onBindView(holder: ImageHolder?, data: String?, position: Int, size: Int) {
        holder?.let {
            holder.imageView.setOnClickListener {
                // position is the one the banner passes to onBindView, forwarded unchanged.
                onClickListener.onItemClicked(position)
            }
            // Glide gets the image view's own context, not the adapter's constructor context,
            // which may be null.
            holder.imageView.context?.run {
                try {
                    Glide.with(this).load(data).centerCrop().into(holder.imageView)
                } catch (e: Exception) {
                    // Only exceptions thrown while starting the Glide request land here and show
                    // the gray placeholder.
                    holder.imageView.setImageResource(R.mipmap.mine_gray)
                }
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false)
        return ImageHolder(view)
    }

    inner class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.iv)
    }

    interface OnClickListener {
        fun onItemClicked(index: Int)
    }

}
