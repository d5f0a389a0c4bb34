/*
 * Inflates one of two location layouts, chosen once at construction by the ulv_type attribute, and
 * looks up its country icon, city and language views. The mode is read before initViews runs,
 * because the layout is not swapped afterwards.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public class UserLocationView extends LinearLayout {
    public static final int SINGLE = 1;
    public static final int GRID = 2;
    private ImageView mIvCountry;
    private TextView mTvCity;
    private TextView mTvLanguage;
    /**
     * SINGLE unless the XML sets ulv_type.
     */
    private int mModeType = SINGLE;

    public UserLocationView(Context context) {
        this(context, null);
    }

    public UserLocationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserLocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UserLocationView, defStyleAttr, 0);
            mModeType = a.getInt(R.styleable.UserLocationView_ulv_type, SINGLE);
            a.recycle();
        }

        initViews();
    }

    public void initViews() {
        // A ulv_type other than SINGLE or GRID inflates nothing, so all three view lookups return
        // null.
        switch (mModeType) {
            case SINGLE:
                LayoutInflater.from(getContext()).inflate(R.layout.layout_user_location_single, this);
                break;
            case GRID:
                LayoutInflater.from(getContext()).inflate(R.layout.layout_user_location_grid, this);
                break;
        }

        mIvCountry = findViewById(R.id.iv_country);
        mTvCity = findViewById(R.id.txtCity);
        mTvLanguage = findViewById(R.id.tvLanguage);
    }


    public void bindData(String country, String city, String language) {
        setVisibility(GONE);
    }
}
