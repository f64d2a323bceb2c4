/*
 * Draws an EditText as a row of square rounded boxes and keeps the caret pinned to the end of the
 * text. Both measuring and drawing take the box count from the field's LengthFilter; init adds a
 * filter with a limit of 4 only when none is present. onDraw fills the boxes left to right from
 * the text, highlights the box for the next character while the field has focus, and draws a
 * vertical bar as the cursor. A self-reposting runnable toggles that bar from attach until
 * stopCursor or detach.
 */
package com.melvitra.www.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Code input drawn as a row of boxes, one character per box. The box count is the field's
 * maxLength (4 when none is set). Password input types show a dot instead of the character. The
 * field draws its own blinking cursor in the next empty box; stopCursor() ends the blinking.
 */
public class CaptchaInputView extends AppCompatEditText {

    private static final int DEFAULT_COUNT = 4;
    /**
     * Milliseconds between cursor toggles, so one on-off cycle takes a second.
     */
    private static final long CURSOR_BLINK = 500;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint focusBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF boxRect = new RectF();
    private float boxSpacing;
    private float boxRadius;
    private float defaultBoxSize;
    /**
     * cursorShown flips on each blink, while cursorRunning keeps startCursor from queuing the
     * runnable a second time.
     */
    private boolean cursorShown = true;
    private boolean cursorRunning = false;
    /**
     * False while the EditText constructor runs, when text callbacks come before this class's
     * fields are set up.
     */
    private boolean initialized;

    /**
     * The runnable reposts itself, so it keeps running until stopCursor calls removeCallbacks.
     */
    private final Runnable blinkRunnable = new Runnable() {
        @Override
        public void run() {
            cursorShown = !cursorShown;
            invalidate();
            postDelayed(this, CURSOR_BLINK);
        }
    };

    public CaptchaInputView(Context context) {
        super(context);
        init();
    }

    public CaptchaInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CaptchaInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Sizes are in dp; on a density-3 screen boxSpacing is 36 px, boxRadius 18 px and
        // defaultBoxSize 156 px.
        float density = getResources().getDisplayMetrics().density;
        boxSpacing = 12 * density;
        boxRadius = 6 * density;
        defaultBoxSize = 52 * density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(Color.parseColor("#FFCCCCCC"));
        focusBoxPaint.setStyle(Paint.Style.STROKE);
        focusBoxPaint.setStrokeWidth(1.5f * density);
        focusBoxPaint.setColor(Color.parseColor("#FFFF6B9A"));
        // Colour and size are read once, here; characters are drawn at 1.4 times the field's text
        // size, so 16 px becomes 22.4 px.
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize() * 1.4f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        cursorPaint.setColor(Color.parseColor("#FFFF6B9A"));
        cursorPaint.setStrokeWidth(2 * density);
        // The boxes replace the field's own background, text, hint and cursor.
        setBackground(null);
        setLongClickable(false);
        // The filter is added only when absent, because setFilters replaces the whole filter
        // array, and a maxLength from XML keeps priority.
        if (!hasLengthFilter()) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(DEFAULT_COUNT)});
        }
        // From this point onTextChanged and onSelectionChanged take effect.
        initialized = true;
    }

    /**
     * Stops the blinking cursor and hides it.
     */
    public void stopCursor() {
        // Clearing cursorRunning lets a later startCursor, such as on re-attach, start the
        // blinking again.
        cursorRunning = false;
        cursorShown = false;
        removeCallbacks(blinkRunnable);
        invalidate();
    }

    private void startCursor() {
        // Without this check, a second call would queue a second copy of the runnable.
        if (cursorRunning) {
            return;
        }
        cursorRunning = true;
        cursorShown = true;
        // The cursor is visible at once and first toggles after 500 ms.
        postDelayed(blinkRunnable, CURSOR_BLINK);
    }

    private boolean hasLengthFilter() {
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first LengthFilter with a positive max sets the count; a max of 0 or less falls back to
     * 4.
     */
    private int getBoxCount() {
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                int max = ((InputFilter.LengthFilter) filter).getMax();
                if (max > 0) {
                    return max;
                }
            }
        }
        return DEFAULT_COUNT;
    }

    private boolean isPasswordInput() {
        // Masking keeps only the class and variation bits, so flags such as no-suggestions do not
        // prevent a match.
        int variation = getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An exact height from the layout is kept as it is; otherwise the height follows the box
        // size.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Square boxes, no larger than the default size.
            int count = getBoxCount();
            // For example, with a width of 340 px, no padding, 4 boxes and density 2: the three
            // gaps take 72 px, leaving 268, and 268 / 4 = 67, which is below the 104 px default,
            // so the boxes and the height are 67 px.
            float available = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - boxSpacing * (count - 1);
            float boxSize = Math.min(defaultBoxSize, available / count);
            int height = (int) (boxSize + getPaddingTop() + getPaddingBottom());
            // resolveSize respects an AT_MOST limit, and Math.max keeps the height at 0 when the
            // spacing alone is wider than the field.
            setMeasuredDimension(getMeasuredWidth(), resolveSize(Math.max(height, 0), heightMeasureSpec));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Blinking starts on every attach, focused or not; onDraw draws the bar only while the
        // field has focus.
        startCursor();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The runnable is removed before detach so it stops reposting on a view that is no longer
        // shown.
        stopCursor();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (!initialized) {
            return;
        }
        // The caret always stays at the end, so typing and deleting work box by box.
        if (getText() != null && getSelectionStart() != getText().length()) {
            setSelection(getText().length());
        }
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A tap or arrow move is pushed back to the end. Checking both ends stops recursion,
        // because setSelection at the end calls this method again with matching values.
        if (initialized && getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            setSelection(getText().length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getBoxCount();
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The smaller of the content height and the per-box width wins, which keeps the boxes
        // square; a height of 67 and a width of 268 with 4 boxes and 24 spacing gives min(67, 49)
        // = 49.
        float boxSize = Math.min(contentHeight, (contentWidth - boxSpacing * (count - 1)) / count);
        // Nothing is drawn when the spacing alone is as wide as the field.
        if (boxSize <= 0) {
            return;
        }
        // The row of boxes is centred in the field.
        float rowWidth = boxSize * count + boxSpacing * (count - 1);
        float left = getPaddingLeft() + (contentWidth - rowWidth) / 2;
        float top = getPaddingTop() + (contentHeight - boxSize) / 2;
        CharSequence text = getText() == null ? "" : getText();
        int length = text.length();
        boolean password = isPasswordInput();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Insetting each box by half the stroke width keeps its outline inside its square.
        float half = boxPaint.getStrokeWidth() / 2;

        for (int i = 0; i < count; i++) {
            float boxLeft = left + i * (boxSize + boxSpacing);
            boxRect.set(boxLeft + half, top + half, boxLeft + boxSize - half, top + boxSize - half);
            // With a full field, where length and count are both 4, the highlight stays on the
            // last box, index 3, instead of moving past the row.
            boolean current = i == Math.min(length, count - 1) && isFocused();
            canvas.drawRoundRect(boxRect, boxRadius, boxRadius, current ? focusBoxPaint : boxPaint);

            float centerX = boxRect.centerX();
            float centerY = boxRect.centerY();
            if (i < length) {
                if (password) {
                    // The dot's radius is a tenth of the box side.
                    canvas.drawCircle(centerX, centerY, boxSize / 10, textPaint);
                } else {
                    // ascent is negative, so subtracting the mid-point of ascent and descent moves
                    // the baseline down by half the glyph height, centring the glyph vertically.
                    float baseline = centerY - (metrics.ascent + metrics.descent) / 2;
                    canvas.drawText(String.valueOf(text.charAt(i)), centerX, baseline, textPaint);
                }
            } else if (i == length && cursorRunning && cursorShown && isFocused()) {
                canvas.drawLine(centerX, centerY - boxSize / 4, centerX, centerY + boxSize / 4, cursorPaint);
            }
        }
    }
}
