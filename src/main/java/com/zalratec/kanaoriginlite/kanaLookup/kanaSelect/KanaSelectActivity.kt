/*
 * Hosts the kana selection screen and starts practice from it. A single Start action reads the
 * current selection from the KanaSelectFragment in the layout. If anything is chosen, it passes
 * the chosen kana ids to MemoControlActivity in practice mode and closes this screen. If nothing
 * is chosen, it shows a hint toast instead.
 */
package com.zalratec.kanaoriginlite.kanaLookup.kanaSelect

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.localizedString
import com.zalratec.kanaoriginlite.memo.MemoControlActivity

class KanaSelectActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kana_select)
        title = localizedString(R.string.select_kanas)
        supportActionBar?.themedContext?.setTheme(R.style.MyToolbarTheme)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item id 0 is the id that onOptionsItemSelected matches, and returning true lets the menu
        // show.
        menu.add(0, 0, 0, localizedString(R.string.start))?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            0 -> {
                val fragment = supportFragmentManager.findFragmentById(R.id.kanaSelectionView) as KanaSelectFragment
                // The fragment's listeners fill both lists. The sum is zero only when neither
                // script has a selection.
                if (fragment.selectedHiragana.count() + fragment.selectedKatakana.count() != 0) {
                    val intent = Intent(this, MemoControlActivity::class.java)
                    intent.putExtra("mode", KanaOriginUtils.MemoMode.PRACTICE.ordinal)
                    // Only ids go into the intent, as IntArray extras. One of the arrays may be
                    // empty when only one script has a selection.
                    intent.putExtra("selectedHiragana", fragment.selectedHiragana.map{e -> e.id}.toIntArray())
                    intent.putExtra("selectedKatakana", fragment.selectedKatakana.map{e -> e.id}.toIntArray())
                    startActivity(intent)
                    // Closes this screen, so leaving practice does not come back to the selection.
                    finish()
                } else {
                    Toast.makeText(this, localizedString(R.string.select_kanas_hint), Toast.LENGTH_SHORT).show()
                }
                return true
            }
           else -> return false
        }
    }
}
