/*
 * Groups the nine views of the date-gap screen into final fields for DateGapActivity. The
 * constructor sets the fields once, in the order of its parameters after the root.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the date-gap screen (layout activity_date_gap), looked up by DateGapActivity.
 */
public final class DateGapBinding {
    public final ImageButton backButton;
    public final TextView titleText;
    public final AppCompatButton pickDateButton;
    public final TextView resultDateTitle;
    public final TextView selectedGapText;
    public final CardView resultCard;
    public final AppCompatButton shareButton;
    public final TextView explanationText;
    public final TextView headingText;

    /**
     * Each argument is stored as given, with no null check, so a view missing from the layout
     * shows up only when its field is used.
     */
    public DateGapBinding(ConstraintLayout root, ImageButton backButton, TextView titleText, AppCompatButton pickDateButton,
            TextView resultDateTitle, TextView selectedGapText, CardView resultCard, AppCompatButton shareButton,
            TextView explanationText, TextView headingText) {
        this.backButton = backButton;
        this.titleText = titleText;
        this.pickDateButton = pickDateButton;
        this.resultDateTitle = resultDateTitle;
        this.selectedGapText = selectedGapText;
        this.resultCard = resultCard;
        this.shareButton = shareButton;
        this.explanationText = explanationText;
        this.headingText = headingText;
    }
}
