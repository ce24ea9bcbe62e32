/*
 * MyCallback delivers each answer to onSuccess, onSuccessArray or onFailed, and all three hide
 * loadingView2 first. The success paths pass each non-null article to addCard, which inflates a
 * card into contentLine2 and sets up its text, image and tap.
 */
package com.jalvenia.ght.main

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.jalvenia.ght.R
import com.jalvenia.ght.WebActivity
import com.jalvenia.ght.databinding.FragmentMainArticlesBinding
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils

/**
 * Appends one card per article to contentLine2; existing cards are not removed here, so each
 * response adds to what is shown. emptyView belongs to the doctors and is not touched.
 */
class MainFragmentArticlesCallback(var fragment: MainFragment, c: Class<Articles>?) : MyCallback<Articles>(c) {
    override fun onSuccess(t: Articles?) {
        // The loader is hidden before the null check, so it goes away whether or not there is
        // data.
        fragment.binding?.loadingView2?.visibility = View.GONE
        // A null article, as when data is missing, adds nothing.
        if (t == null) return
        addCard(t)
    }

    override fun onSuccessArray(t: MutableList<Articles?>?) {
        // A null or empty list adds no cards.
        fragment.binding?.loadingView2?.visibility = View.GONE
        // Null entries are skipped; the rest still get cards.
        t?.forEach { article -> article?.let { addCard(it) } }
    }

    /**
     * Failure hides the loader and shows the message.
     */
    override fun onFailed(message: String?) {
        fragment.binding?.loadingView2?.visibility = View.GONE
        fragment.showToast(message)
    }

    private fun addCard(article: Articles) {
        // When the binding is gone, as after the view is destroyed, the article is dropped.
        val contentLine2 = fragment.binding?.contentLine2 ?: return
        // Inflated against contentLine2, so the card keeps the layout params of its XML.
        val card = FragmentMainArticlesBinding.inflate(LayoutInflater.from(contentLine2.context), contentLine2, true)
        card.title1.text = article.title
        // A null description clears the text rather than keeping the layout's default.
        card.bottomTv1.text = article.description ?: ""
        // The full URL is baseUrl followed by img; the placeholder shows while the image loads.
        Glide.with(contentLine2.context).load(OKHttpUtils.baseUrl + article.img).placeholder(R.mipmap.mine_gray)
            .centerCrop().into(card.iv1)
        // The article page is addressed by id, as in the wiki tab's list.
        card.root.setOnClickListener {
            // The page is chosen by id alone: id 42 opens the page named 42.html, and title and
            // img play no part.
            fragment.startActivity(
                Intent(fragment.activity, WebActivity::class.java)
                    .putExtra("url", "https://api.wiki-app.example/app/article/content/${article.id}.html")
            )
        }
    }
}
