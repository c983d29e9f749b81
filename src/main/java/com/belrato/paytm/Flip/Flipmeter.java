/*
 * Inflates a row layout holding seven flip-digit spinners and keeps them in an array, and getValue
 * reports a stored value field.
 */
package com.belrato.paytm.Flip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.freechips.pay.tm.R;

public class Flipmeter extends LinearLayout {

    private FlipmeterSpinner[] spinners = null;
    private int value = 0;
    private int position = 0;

    public Flipmeter(final Context context) {
        super(context);
        this.initViews();
    }

    public Flipmeter(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    private void initViews() {
        // The array size of 7 matches the seven lookups below: index 0 holds the spinner_1 view
        // and index 6 holds the spinner_1000k view.
        this.spinners = new FlipmeterSpinner[7];

        LayoutInflater mInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the inflated children go inside this LinearLayout, so
        // findViewById on this view finds the spinners.
        mInflater.inflate(R.layout.widget_flipmeter, this, true);

        this.spinners[0] = this.findViewById(R.id.widget_flipmeter_spinner_1);
        this.spinners[1] = this.findViewById(R.id.widget_flipmeter_spinner_10);
        this.spinners[2] = this.findViewById(R.id.widget_flipmeter_spinner_100);
        this.spinners[3] = this.findViewById(R.id.widget_flipmeter_spinner_1k);
        this.spinners[4] = this.findViewById(R.id.widget_flipmeter_spinner_10k);
        this.spinners[5] = this.findViewById(R.id.widget_flipmeter_spinner_100k);
        this.spinners[6] = this.findViewById(R.id.widget_flipmeter_spinner_1000k);
    }


    /**
     * Returns the stored field, not a reading of the spinners' digits.
     */
    public int getValue() {
        return this.value;
    }
}
