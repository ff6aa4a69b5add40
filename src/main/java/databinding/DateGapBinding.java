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
    public final AppCompatButton headerView;
    public final TextView mTextViewDateTitle;
    public final TextView mTextViewGap;
    public final CardView resultCard;
    public final AppCompatButton contentView;
    public final TextView detailView;
    public final TextView headingText;

    public DateGapBinding(ConstraintLayout root, ImageButton backButton, TextView titleText, AppCompatButton headerView,
            TextView mTextViewDateTitle, TextView mTextViewGap, CardView resultCard, AppCompatButton contentView,
            TextView detailView, TextView headingText) {
        this.backButton = backButton;
        this.titleText = titleText;
        this.headerView = headerView;
        this.mTextViewDateTitle = mTextViewDateTitle;
        this.mTextViewGap = mTextViewGap;
        this.resultCard = resultCard;
        this.contentView = contentView;
        this.detailView = detailView;
        this.headingText = headingText;
    }
}
