/*
 * Builds a title bar from XML attributes. The two-argument constructor reads every attribute, then
 * creates a left icon, right icon, right text, left text, center icon and center text, each only
 * when its attribute is present. The order matters because the left text checks whether the left
 * icon, right icon and right text exist and anchors to their ids. Clicks on the left icon, right
 * icon and right text go to one shared listener, except that a back-enabled left icon finishes the
 * hosting Activity instead. setRightText and setCenterText update their views or create them on
 * first use.
 */
package com.ixrerio.baselib.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrerio.baselib.R;

public class TitleBar extends RelativeLayout {
    private ImageView leftImageView;
    private ImageView rightImageView;
    private ImageView centerImageView;
    private TextView leftTextView;
    private TextView rightTextView;
    private TextView centerTextView;

    /**
     * Shared by the left icon, right icon and right text. The listener can tell them apart by
     * v.getId(): titleBar_leftImg_id, titleBar_rightImg_id or titleBar_rightText_id.
     */
    private OnChildViewClickListener clickListener;

    /**
     * Used to create child views, and cast to Activity when the back icon is tapped.
     */
    private Context context;

    //属性
    private boolean backEnabled;//左侧图标默认点击是否为返回

    private Drawable leftIcon;
    private int leftIconMarginLeft;

    private String leftText;
    private int leftTextColor;
    /**
     * Sizes and margins hold pixel values from getDimensionPixelSize, which is why text sizes are
     * applied with COMPLEX_UNIT_PX and not scaled again.
     */
    private int leftTextSize;
    private int leftTextMarginLeft;
    private int leftTextMarginRight;

    private Drawable rightIcon;
    private int rightIconMarginRight;

    private String rightText;
    private int rightTextColor;
    private int rightTextSize;
    private int rightTextMarginLeft;
    private int rightTextMarginRight;

    private Drawable centerIcon;

    private String centerText;
    private int centerTextColor;
    private int centerTextSize;

    /**
     * Reads no attributes and adds no children or background. Size, margin and color fields stay
     * 0, and setRightText or setCenterText build their views with those values.
     */
    public TitleBar(Context context) {
        super(context);
        this.context = context;
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
        setBackgroundColor(Color.WHITE);
        // The left and right icons and the right text are created before the left text, whose
        // placement rules test whether they exist.
        if (leftIcon != null) {
            initLeftIcon();
        }
        if (rightIcon != null) {
            initRightIcon();
        }
        if (rightText != null) {
            initRightText();
        }
        if (leftText != null) {
            initLeftText();
        }
        if (centerIcon != null) {
            initCenterIcon();
        }
        if (centerText != null) {
            initCenterText();
        }
    }

    private void initCenterText() {
        centerTextView = new TextView(context);
        centerTextView.setId(R.id.titleBar_center_title_id);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Centered in the whole bar, independent of the side views.
        params.addRule(CENTER_IN_PARENT, TRUE);
        centerTextView.setGravity(Gravity.CENTER);
        centerTextView.setText(centerText);
        centerTextView.setTextColor(centerTextColor);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextSize);
        centerTextView.getPaint().setFakeBoldText(true);
        centerTextView.setSingleLine(true);
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        addView(centerTextView, params);
    }

    /**
     * Has no id or click handler. When center text also exists, that text is added later and so
     * draws above the icon.
     */
    private void initCenterIcon() {
        centerImageView = new ImageView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT, TRUE);
        centerImageView.setScaleType(ImageView.ScaleType.CENTER);
        centerImageView.setImageDrawable(centerIcon);
        addView(centerImageView, params);
    }

    private void initLeftText() {
        leftTextView = new TextView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_VERTICAL, TRUE);
        if (leftImageView != null) {
            params.addRule(RIGHT_OF, R.id.titleBar_leftImg_id);
        }
        params.leftMargin = leftTextMarginLeft;
        params.rightMargin = leftTextMarginRight;
        // When both right views exist, the second addRule replaces the LEFT_OF anchor, so the left
        // text stops at the right text.
        if (rightImageView != null) {
            params.addRule(LEFT_OF, R.id.titleBar_rightImg_id);
        }
        if (rightTextView != null) {
            params.addRule(LEFT_OF, R.id.titleBar_rightText_id);
        }
        leftTextView.setGravity(Gravity.CENTER);
        leftTextView.setText(leftText);
        leftTextView.setTextColor(leftTextColor);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        // Held between the anchors above, long text is cut to one line ending in an ellipsis.
        leftTextView.setSingleLine(true);
        leftTextView.setEllipsize(TextUtils.TruncateAt.END);
        addView(leftTextView, params);
    }

    private void initRightText() {
        rightTextView = new TextView(context);
        // The id lets the left text anchor LEFT_OF this view and lets the click listener recognize
        // it.
        rightTextView.setId(R.id.titleBar_rightText_id);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_RIGHT, TRUE);
        // The margin attributes are applied as padding, so that space is part of the touch area.
        rightTextView.setPadding(rightTextMarginLeft, 0, rightTextMarginRight, 0);
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setText(rightText);
        rightTextView.setTextColor(rightTextColor);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        rightTextView.setOnClickListener(v -> onRightTextClick(v));
        addView(rightTextView, params);
    }

    private void onRightTextClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    private void initRightIcon() {
        rightImageView = new ImageView(context);
        rightImageView.setId(R.id.titleBar_rightImg_id);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_RIGHT, TRUE);
        rightImageView.setPadding(0, 0, rightIconMarginRight, 0);
        rightImageView.setScaleType(ImageView.ScaleType.CENTER);
        rightImageView.setImageDrawable(rightIcon);
        rightImageView.setOnClickListener(view -> onRightIconClick(view));
        addView(rightImageView, params);
    }

    private void onRightIconClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    private void initLeftIcon() {
        leftImageView = new ImageView(context);
        leftImageView.setId(R.id.titleBar_leftImg_id);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_LEFT, TRUE);
        // The padding enlarges the tap area. For example, at density 2.0, 3dp top and bottom
        // become 6px and 15dp right becomes 30px.
        leftImageView.setPadding(leftIconMarginLeft, dpToPx(3f), dpToPx(15f), dpToPx(3f));
        leftImageView.setScaleType(ImageView.ScaleType.CENTER);
        if (leftIcon != null) {
            leftImageView.setImageDrawable(leftIcon);
        }
        leftImageView.setOnClickListener(view -> onLeftIconClick(view));
        addView(leftImageView, params);
    }

    private void onLeftIconClick(View view) {
        // When back is enabled the listener is never called. Here context must be an Activity, or
        // the cast throws ClassCastException.
        if (backEnabled) {
            ((Activity) context).finish();
        } else if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    private void readAttributes(AttributeSet attrs) {
        // Absent string and drawable attributes read as null, which is what decides whether the
        // constructor creates each child view. Dimension defaults are worked out in pixels from dp
        // or sp.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        backEnabled = ta.getBoolean(R.styleable.TitleBar_titleBar_isBack, false);

        centerIcon = ta.getDrawable(R.styleable.TitleBar_titleBar_centerIcon);
        leftIcon = ta.getDrawable(R.styleable.TitleBar_titleBar_leftIcon);
        leftIconMarginLeft = ta.getDimensionPixelSize(R.styleable.TitleBar_titleBar_leftIconMarginLeft, dpToPx(15));
        leftText = ta.getString(R.styleable.TitleBar_titleBar_leftText);
        leftTextSize = ta.getDimensionPixelSize(R.styleable.TitleBar_titleBar_leftTextSize, spToPx(15));
        leftTextColor = ta.getColor(R.styleable.TitleBar_titleBar_leftTextColor, Color.WHITE);
        leftTextMarginLeft = ta.getDimensionPixelSize(R.styleable.TitleBar_titleBar_leftTextMarginLeft, dpToPx(15));
        leftTextMarginRight = ta.getDimensionPixelSize(R.styleable.TitleBar_titleBar_leftTextMarginRight, dpToPx(15));
        rightIcon = ta.getDrawable(R.styleable.TitleBar_titleBar_rightIcon);
        rightIconMarginRight = ta.getDimensionPixelSize(R.styleable.TitleBar_titleBar_rightIconMarginRight, dpToPx
                (15));

        rightText = ta.getString(R.styleable.TitleBar_titleBar_rightText);
        rightTextSize = ta.getDimensionPixelSize(R.styleable.TitleBar_titleBar_rightTextSize, spToPx(13));
        rightTextColor = ta.getColor(R.styleable.TitleBar_titleBar_rightTextColor, Color.parseColor("#333333"));
        rightTextMarginLeft = ta.getDimensionPixelSize(R.styleable.TitleBar_titleBar_rightTextMarginLeft, dpToPx
                (15));
        rightTextMarginRight = ta.getDimensionPixelSize(R.styleable.TitleBar_titleBar_rightTextMarginRight,
                dpToPx(15));
        centerText = ta.getString(R.styleable.TitleBar_titleBar_centerText);
        centerTextSize = ta.getDimensionPixelSize(R.styleable.TitleBar_titleBar_centerTextSize, spToPx(15));
        centerTextColor = ta.getColor(R.styleable.TitleBar_titleBar_centerTextColor, Color.WHITE);
        // The TypedArray goes back to the pool and must not be read after this.
        ta.recycle();
    }

    /**
     * Creates the view on first use with the stored size, color and padding values. A left text
     * built earlier keeps its old anchors, since its rules are set only once. Returns this for
     * chaining.
     */
    public TitleBar setRightText(String rightText) {
        this.rightText = rightText;
        if (rightTextView == null) {
            initRightText();
        } else {
            rightTextView.setText(rightText);
        }
        return this;
    }

    /**
     * Same create-or-update path as setRightText; also chainable.
     */
    public TitleBar setCenterText(String centerText) {
        this.centerText = centerText;
        if (centerTextView == null) {
            initCenterText();
        } else {
            centerTextView.setText(this.centerText);
        }
        return this;
    }

    /**
     * Scales by display density and truncates toward zero: 15dp at density 1.5 is 22.5, giving 22.
     */
    private int dpToPx(float value) {
        int result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources()
                .getDisplayMetrics());
        return result;
    }

    /**
     * Uses the scaled density, so the user's font size setting applies: 15sp at scaled density 3.0
     * gives 45px.
     */
    private int spToPx(float value) {
        int result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources()
                .getDisplayMetrics());
        return result;
    }

    /**
     * Replaces any earlier listener. Null is allowed, since each of the three click handlers
     * checks before calling it.
     */
    public void setOnTitleBarChildViewClickListener(OnChildViewClickListener listener) {
        clickListener = listener;
    }

    public interface OnChildViewClickListener {
        void onClick(View v);
    }

}
