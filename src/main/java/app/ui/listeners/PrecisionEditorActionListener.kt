/*
 * Handles the Done action on the settings screen's precision field. An entry that does not parse
 * as an integer becomes 2, and a value above 10 is refused with a toast. Any other value is saved
 * as both precision and hint through the preference view model and shown as the field's hint,
 * after which focus is cleared and the keyboard hidden.
 */
package app.ui.listeners

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.eltevio.unitconverter.view.SettingActivity

class PrecisionEditorActionListener(private val activity: SettingActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            var toSave = (activity.binding.thirdView as EditText).text.toString().toIntOrNull()

            if (toSave == null) {
                toSave = 2
            }

            // Returning true consumes the action without saving anything, so the typed text stays
            // for the user to correct.
            if (toSave > 10) {
                Toast.makeText(activity, "Max Precision 10", Toast.LENGTH_SHORT).show()
                return true
            }

            activity.preferenceViewModel.setPrecision(toSave.toString())
            activity.preferenceViewModel.setHint(toSave.toString())

            (activity.binding.thirdView as EditText).hint = toSave.toString()
            (activity.binding.thirdView as EditText).clearFocus()

            //hide keyboard
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow((activity.binding.thirdView as EditText).windowToken, 0)
            return true
        } else {
            // Returning false lets the system still handle any action other than Done.
            Toast.makeText(activity, "Invalid", Toast.LENGTH_SHORT).show()
            return false
        }
    }
}
