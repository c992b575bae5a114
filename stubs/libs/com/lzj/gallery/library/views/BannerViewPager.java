// Stand-in for lzj's ViewPagerGallery BannerViewPager: a FrameLayout holding an androidx ViewPager of
// ImageViews loaded from the given URLs with Glide, page dots at the bottom, an optional gallery
// look (neighbour pages showing at the sides) and a timer that turns the pages. Measures are in dp.
package com.lzj.gallery.library.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout points;
    private List<String> urls = new ArrayList<>();
    private boolean isGallery;
    private int pageMargin;
    private int sideMargin;
    private int pointSize = 6;
    private int timerSeconds;
    private int pointBottom;
    private int roundCorners;
    private OnClickBannerListener listener;
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (urls.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % urls.size());
                postDelayed(this, timerSeconds * 1000L);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        addView(points, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markPoint(position);
            }
        });
    }

    public BannerViewPager initBanner(List<String> imageUrls, boolean isGallery) {
        this.urls = imageUrls;
        this.isGallery = isGallery;
        return this;
    }

    public BannerViewPager addPageMargin(int pageMargin, int sideMargin) {
        this.pageMargin = pageMargin;
        this.sideMargin = sideMargin;
        return this;
    }

    public BannerViewPager addPoint(int pointSize) {
        this.pointSize = pointSize;
        return this;
    }

    public BannerViewPager addStartTimer(int seconds) {
        this.timerSeconds = seconds;
        return this;
    }

    public BannerViewPager addPointBottom(int bottom) {
        this.pointBottom = bottom;
        return this;
    }

    public BannerViewPager addRoundCorners(int radius) {
        this.roundCorners = radius;
        return this;
    }

    public BannerViewPager finishConfig() {
        viewPager.setPageMargin(dp(pageMargin));
        if (isGallery) {
            viewPager.setPadding(dp(sideMargin), 0, dp(sideMargin), 0);
            viewPager.setClipToPadding(false);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (roundCorners > 0) {
                    Glide.with(getContext()).load(urls.get(position))
                            .transform(new CenterCrop(), new RoundedCorners(dp(roundCorners))).into(image);
                } else {
                    Glide.with(getContext()).load(urls.get(position)).into(image);
                }
                image.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onBannerClick(position);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });

        points.removeAllViews();
        LayoutParams pointsParams = (LayoutParams) points.getLayoutParams();
        pointsParams.bottomMargin = dp(pointBottom);
        points.setLayoutParams(pointsParams);
        for (int i = 0; i < urls.size(); i++) {
            View point = new View(getContext());
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            point.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(pointSize), dp(pointSize));
            params.leftMargin = params.rightMargin = dp(pointSize) / 2;
            points.addView(point, params);
        }
        markPoint(viewPager.getCurrentItem());

        removeCallbacks(autoPlay);
        if (timerSeconds > 0) {
            postDelayed(autoPlay, timerSeconds * 1000L);
        }
        return this;
    }

    public BannerViewPager addBannerListener(OnClickBannerListener listener) {
        this.listener = listener;
        return this;
    }

    private void markPoint(int position) {
        for (int i = 0; i < points.getChildCount(); i++) {
            ((GradientDrawable) points.getChildAt(i).getBackground())
                    .setColor(i == position ? Color.WHITE : 0x80888888);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(autoPlay);
    }

    public interface OnClickBannerListener {
        void onBannerClick(int position);
    }
}
