/*
 * Activity that hosts one article fragment built from its launch intent extras. onCreate inflates
 * the view binding and adds the fragment only on first creation.
 */
package com.cysanix.bridge.ui.components

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.cysanix.bridge.ui.R
import com.cysanix.bridge.ui.databinding.BridgeActivityArticleBinding

class BridgeArticleActivity : AppCompatActivity() {

    private lateinit var binding: BridgeActivityArticleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BridgeActivityArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {
            addArticleFragment()
        }
    }

    private fun addArticleFragment() {
        supportFragmentManager.commit {
            // articleId and clientId are required and throw if absent, and language may be null;
            // the toolbar state is cast to a non-null type, so a missing extra throws too.
            replace(
                R.id.bridge_article_container,
                BridgeArticleFragment.newInstance(
                    requireNotNull(intent.getStringExtra("articleId")),
                    requireNotNull(intent.getStringExtra("clientId")),
                    intent.getStringExtra("language"),
                    intent.getSerializableExtra(
                        "TOOLBAR_STATE_KEY"
                    ) as BridgeArticleFragment.ToolbarState
                )
            )
        }
    }
}
