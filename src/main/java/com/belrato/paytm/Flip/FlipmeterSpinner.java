/*
 * One digit cell of the flipmeter. On construction it inflates its own layout into itself and
 * builds a DigitFlipAnimator on the inflated views, and that animator starts flipping right away.
 */
package com.belrato.paytm.Flip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.freechips.pay.tm.R;

public class FlipmeterSpinner extends RelativeLayout {

    private View spinnerView = null;
    private int currentDigit = 0;

    private DigitFlipAnimator animator = null;
    private Context context;

    public FlipmeterSpinner(Context context) {
        super(context);
        this.context = context;
        this.setUp();
    }

    public FlipmeterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setUp();
    }

    public FlipmeterSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        this.setUp();
    }

    private void inflateView() {
        LayoutInflater mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a root and no attach flag, inflate attaches the layout to this view and returns
        // this view, so spinnerView is the spinner itself.
        this.spinnerView = mInflater.inflate(R.layout.view_flipmeter_spinner, this);
    }

    private void setUp() {
        this.inflateView();
        // Must follow inflateView, because the animator looks up its four images inside
        // spinnerView.
        this.animator = new DigitFlipAnimator(this.context, this.getId(), spinnerView);

    }

    /**
     * Returns this field, which is kept apart from the digit the animator tracks.
     */
    public int getCurrentDigit() {
        return currentDigit;
    }

    public View getFlipmeterSpinner() {
        return spinnerView;
    }
}
