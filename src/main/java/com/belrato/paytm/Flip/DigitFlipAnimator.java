/*
 * Drives one split-flap digit built from four ImageViews: front upper and lower halves that
 * animate, and back halves beneath them that already show the next digit. Each flip is two chained
 * animations, flipToMiddle on the front upper half and then flipFromMiddle on the front lower
 * half, and this object is the listener that swaps images and chains them. The shown digit is kept
 * both in the digit field and in the view tags, and after each flip the front lower tag is taken
 * as the truth. Flipping repeats until that digit equals previousDigit.
 */
package com.belrato.paytm.Flip;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.freechips.pay.tm.R;

final class DigitFlipAnimator  implements Animation.AnimationListener {

    private int spinnerId;
    private DigitFlipListener listener;

    private Context context;
    /**
     * The tags on these views record which digit each one shows, and setDigitImage keeps each tag
     * in step with its drawable.
     */
    private ImageView backUpper = null;
    private ImageView backLower = null;
    private ImageView frontUpper = null;
    private ImageView frontLower = null;

    private Animation flipToMiddle;
    private Animation flipFromMiddle;

    /**
     * digit is the digit now shown, and flipping stops when it comes back to previousDigit.
     */
    private int previousDigit = 0;
    private int digit = 0;

    public interface DigitFlipListener {

    }

    public DigitFlipAnimator(Context context, int spinnerId, View imageContainer) {
        backUpper = backLower = frontUpper = frontLower = null;
        previousDigit = digit = 0;

        this.context = context;
        this.spinnerId = spinnerId;
        listener = null;

        backUpper = imageContainer.findViewById(R.id.FlipMeterSpinner_image_back_upper);
        backLower = imageContainer.findViewById(R.id.FlipMeterSpinner_image_back_lower);
        frontUpper = imageContainer.findViewById(R.id.FlipMeterSpinner_image_front_upper);
        frontLower = imageContainer.findViewById(R.id.FlipMeterSpinner_image_front_lower);

        // All tags start at 0, so readDigit returns 0 before any flip has set an image.
        backUpper.setTag(Integer.valueOf(0));
        backLower.setTag(Integer.valueOf(0));
        frontUpper.setTag(Integer.valueOf(0));
        frontLower.setTag(Integer.valueOf(0));

        flipToMiddle = AnimationUtils.loadAnimation(context, R.anim.flip_point_to_middle);
        flipToMiddle.setAnimationListener(this);

        flipFromMiddle = AnimationUtils.loadAnimation(context, R.anim.flip_point_from_middle);
        flipFromMiddle.setAnimationListener(this);

        // Flipping starts at once, and since digit and previousDigit are both 0 the loop runs
        // 0→1→…→9→0, ten flips, then stops.
        animateFlip(true);
    }


    /**
     * Returns the front lower tag. A non-Integer tag prints the stack trace and leaves 0, and any
     * value above 9 becomes 0.
     */
    private int readDigit() {
        int value = 0;
        try {
            value = (Integer) frontLower.getTag();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (value <= 9) {
            return value;
        }
        return 0;
    }

    /**
     * The tag is set before the switch, so a digit outside 0–9 is still recorded even though it
     * maps to resource id 0.
     */
    private static void setDigitImage(int digit, boolean isUpper, ImageView image) {
        int resourceId = 0;
        image.setTag(Integer.valueOf(digit));

        switch (digit) {

            case 0:
                if (isUpper) {
                    resourceId = R.drawable.digit_0_upper;
                } else {
                    resourceId = R.drawable.digit_0_lower;
                }
                break;
            case 1:
                if (isUpper) {
                    resourceId = R.drawable.digit_1_upper;
                } else {
                    resourceId = R.drawable.digit_1_lower;
                }
                break;
            case 2:
                if (isUpper) {
                    resourceId = R.drawable.digit_2_upper;
                } else {
                    resourceId = R.drawable.digit_2_lower;
                }
                break;
            case 3:
                if (isUpper) {
                    resourceId = R.drawable.digit_3_upper;
                } else {
                    resourceId = R.drawable.digit_3_lower;
                }
                break;
            case 4:
                if (isUpper) {
                    resourceId = R.drawable.digit_4_upper;
                } else {
                    resourceId = R.drawable.digit_4_lower;
                }
                break;
            case 5:
                if (isUpper) {
                    resourceId = R.drawable.digit_5_upper;
                } else {
                    resourceId = R.drawable.digit_5_lower;
                }
                break;
            case 6:
                if (isUpper) {
                    resourceId = R.drawable.digit_6_upper;
                } else {
                    resourceId = R.drawable.digit_6_lower;
                }
                break;
            case 7:
                if (isUpper) {
                    resourceId = R.drawable.digit_7_upper;
                } else {
                    resourceId = R.drawable.digit_7_lower;
                }
                break;
            case 8:
                if (isUpper) {
                    resourceId = R.drawable.digit_8_upper;
                } else {
                    resourceId = R.drawable.digit_8_lower;
                }
                break;
            case 9:
                if (isUpper) {
                    resourceId = R.drawable.digit_9_upper;
                } else {
                    resourceId = R.drawable.digit_9_lower;
                }
                break;
            default:
                resourceId = 0;
                break;
        }

        image.setImageResource(resourceId);
    }


    /**
     * clearAnimation comes first so that a flip still running on that half is dropped before the
     * new one starts.
     */
    private void animateFlip(boolean isUpper) {
        if (isUpper) {
            frontUpper.clearAnimation();
            frontUpper.setAnimation(flipToMiddle);
            frontUpper.startAnimation(flipToMiddle);
        } else {
            frontLower.clearAnimation();
            frontLower.setAnimation(flipFromMiddle);
            frontLower.startAnimation(flipFromMiddle);
        }
    }


    /**
     * Wraps past 9: digit 9 gives 0, and digit 4 gives 5.
     */
    private int nextDigit() {
        if (digit + 1 > 9) {
            return 0;
        }
        return digit + 1;
    }

    public final void onAnimationEnd(Animation animation) {
        // The top half has folded to the middle, so it is hidden to let the back upper image show,
        // and then the lower half folds down.
        if (animation == flipToMiddle) {
            frontUpper.setVisibility(View.INVISIBLE);
            animateFlip(false);

            return;
        }

        if (animation == flipFromMiddle) {
            frontUpper.setVisibility(View.VISIBLE);
            // digit is not yet incremented, so front upper and back lower get the same next digit
            // that onAnimationStart gave the other two halves, and all four agree when the flip
            // settles.
            setDigitImage(nextDigit(), true, frontUpper);
            setDigitImage(nextDigit(), false, backLower);
            ++digit;
            if (digit < 0) {
                digit = 0;
            }
            if (digit > 9) {
                digit = 9;
            }
            // The tag read overrides the increment: from digit 9, ++ gives 10, which is clamped to
            // 9, but the front lower tag is 0, so digit becomes 0.
            digit = readDigit();
            // Keeps flipping until the shown digit matches the target digit.
            if (this.previousDigit == digit) {
                if (this.listener != null) {
                    return;
                }

                return;
            }
            animateFlip(true);
        }
    }

    public final void onAnimationStart(Animation animation) {
        // Before the top folds, the front lower half is hidden and loaded with the lower image of
        // the next digit, and the back upper half gets the upper image of the next digit, which is
        // revealed as the front top folds away.
        if (animation == flipToMiddle) {
            frontLower.setVisibility(View.INVISIBLE);
            frontUpper.setVisibility(View.VISIBLE);
            setDigitImage(nextDigit(), false, frontLower);
            setDigitImage(nextDigit(), true, backUpper);
            return;
        }
        if (animation == flipFromMiddle) {
            frontLower.setVisibility(View.VISIBLE);
        }
    }


    public final void onAnimationRepeat(Animation animation) {

    }
}
