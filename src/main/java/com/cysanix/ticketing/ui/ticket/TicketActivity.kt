/*
 * Displays one ticket event, taken from the "ticketEvent" extra, in a TicketFragment on a window
 * marked secure. The Lottie animation loops only between resume and pause. When TicketingSettings
 * asks for NFC to be off and it is on, each resume shows a dialog that leads to NFC settings, and
 * cancelling it closes the screen.
 */
package com.cysanix.ticketing.ui.ticket

import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.cysanix.ticketing.R
import com.cysanix.ticketing.TicketingSettings
import com.cysanix.ticketing.data.model.TicketWalletEventData

class TicketActivity: AppCompatActivity() {

    private lateinit var event: TicketWalletEventData
    /**
     * Kept so an earlier dialog is dismissed before a new one is shown, or once NFC is off.
     */
    private var nfcDialog: AlertDialog? = null

    override fun onPause() {
        super.onPause()
        findViewById<LottieAnimationView?>(R.id.ticket_fragment_animation_view)?.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()

        findViewById<LottieAnimationView?>(R.id.ticket_fragment_animation_view)?.let {
            it.repeatMode = LottieDrawable.RESTART
            it.repeatCount = LottieDrawable.INFINITE
            it.playAnimation()
        }

        // Runs on every resume, so coming back from NFC settings checks again.
        showNfcDialogIfDisabled()
    }

    private fun showNfcDialogIfDisabled() {
        if (TicketingSettings.disableNfcWhileDisplayingTickets) {
            // A null adapter means the device has no NFC, so no dialog is shown.
            if (NfcAdapter.getDefaultAdapter(this) != null && NfcAdapter.getDefaultAdapter(this).isEnabled) {
                nfcDialog?.dismiss()
                val builder = AlertDialog.Builder(this)
                builder.setCancelable(true)

                builder.setTitle(R.string.ticketing_nfc_dialog_title)
                builder.setMessage(R.string.ticketing_nfc_dialog_message)

                // Cancelling closes the activity instead of leaving the ticket on screen with NFC
                // on.
                builder.setOnCancelListener { finish() }
                builder.setPositiveButton(R.string.ticketing_nfc_dialog_button) { _, _ ->
                    startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
                }

                nfcDialog = builder.show()
                // Returning skips the dismissal below, which runs only when NFC is off or absent.
                return
            }
            nfcDialog?.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the ticket out of screenshots and the recent-apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.ticketing_activity_ticket)
        setSupportActionBar(findViewById(R.id.ticket_activity_toolbar))

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.title = null
        }

        // With no event to show, finish and return before any fragment is added.
        if (intent == null || !intent.hasExtra("ticketEvent")) {
            finish()
            return
        } else {
            // Throws if the extra exists but holds null.
            event = requireNotNull(intent.getParcelableExtra<TicketWalletEventData>("ticketEvent"))
        }

        val ticketFragment = TicketFragment.newInstance(event)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.ticket_fragment_container, ticketFragment)
            commitAllowingStateLoss()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow just closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
