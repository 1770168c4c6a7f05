package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.heinrichreimersoftware.materialintro.slide.SimpleSlide;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the intro library's activity (the library is not served): its slides in a pager
 * above a Back and a Next button. The navigation policy decides whether the user may leave a slide
 * forward or back, by button or by swiping; Next on the last slide finishes with RESULT_OK.
 */
public class zl2 extends AppCompatActivity {
    private final List<SimpleSlide> slides = new ArrayList<>();
    private ViewPager pager;
    private LinearLayout buttonBar;
    private Button backButton;
    private am2 policy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new PolicyPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return slides.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = slides.get(position).createView(container.getContext());
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        backButton = new Button(this);
        backButton.setText("Back");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = pager.getCurrentItem();
                if (position > 0 && (policy == null || policy.a(position))) {
                    pager.setCurrentItem(position - 1);
                }
            }
        });
        Button nextButton = new Button(this);
        nextButton.setText("Next");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l();
            }
        });
        buttonBar = new LinearLayout(this);
        buttonBar.addView(backButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttonBar.addView(nextButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(buttonBar);
        setContentView(root);
    }

    /**
     * Whether the Back button shows.
     */
    public void a(boolean backButtonVisible) {
        backButton.setVisibility(backButtonVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Colours the button bar with a colour resource.
     */
    public void g(int colorRes) {
        buttonBar.setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }

    public void a(SimpleSlide slide) {
        slides.add(slide);
        pager.getAdapter().notifyDataSetChanged();
    }

    public List<SimpleSlide> i() {
        return slides;
    }

    /**
     * Goes to the next slide, or finishes with RESULT_OK on the last one, when the policy lets the
     * user leave the current slide forward.
     */
    public void l() {
        int position = pager.getCurrentItem();
        if (policy != null && !policy.b(position)) {
            return;
        }
        if (position == slides.size() - 1) {
            setResult(RESULT_OK);
            finish();
        } else {
            pager.setCurrentItem(position + 1);
        }
    }

    public void a(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    public void a(am2 policy) {
        this.policy = policy;
    }

    /**
     * A pager that ignores a swipe in a direction the policy forbids for the current slide.
     */
    private class PolicyPager extends ViewPager {
        private float downX;

        PolicyPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return allows(event) && super.onInterceptTouchEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return allows(event) && super.onTouchEvent(event);
        }

        private boolean allows(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
            }
            float distance = event.getX() - downX;
            int position = getCurrentItem();
            return policy == null || (distance >= 0 || policy.b(position)) && (distance <= 0 || policy.a(position));
        }
    }
}
