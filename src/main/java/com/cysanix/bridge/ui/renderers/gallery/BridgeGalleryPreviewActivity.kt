/*
 * Full-screen activity that shows a gallery preview fragment for a list of images, starting at a
 * given index. Callers build the launch intent with createIntent, which writes the images and
 * index extras that addGalleryFragment reads back.
 */
package com.cysanix.bridge.ui.renderers.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.cysanix.bridge.ui.R
import com.cysanix.bridge.ui.databinding.BridgeGalleryPreviewActivityBinding

class BridgeGalleryPreviewActivity : AppCompatActivity() {

    private lateinit var binding: BridgeGalleryPreviewActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BridgeGalleryPreviewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.closeButton.setOnClickListener {
            finish()
        }

        // Only on first creation; after recreation the restored fragment is reused.
        if (savedInstanceState == null) {
            addGalleryFragment()
        }
    }

    /**
     * A missing images extra becomes an empty list, and a missing index defaults to 0.
     */
    private fun addGalleryFragment() {
        supportFragmentManager.commit {
            replace(
                R.id.bridge_gallery_preview_container,
                GalleryPreviewFragment.newInstance(
                    intent.getParcelableArrayListExtra<GalleryImage>("images")?.toList() ?: emptyList(),
                    intent.getIntExtra("index", 0)
                )
            )
        }
    }

    companion object IntentFactory {
        fun createIntent(
            context: Context,
            images: List<GalleryImage>,
            index: Int
        ) = Intent(context, BridgeGalleryPreviewActivity::class.java).apply {
            // The list is copied into an ArrayList because this extra needs one; GalleryImage must
            // be Parcelable.
            putParcelableArrayListExtra("images", ArrayList(images))
            putExtra("index", index)
        }
    }
}
