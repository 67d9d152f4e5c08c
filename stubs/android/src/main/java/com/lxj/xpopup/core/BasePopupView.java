// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): a popup is a full-window layer added to the
// activity's content FrameLayout; its content (getImplLayoutId) is inflated once, onCreate runs once, and
// dismissing (touch outside, back, dismiss()) removes the layer and calls onDismiss. While shown, the window's
// navigation bar takes the Builder's navigationBarColor. As a LifecycleOwner it is resumed while shown.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public PopupInfo popupInfo;

    /** Holds the inflated content; sized and placed by the popup kind, no taller than getMaxHeight. */
    protected final FrameLayout implContainer;
    private View implView;
    private boolean created;
    private boolean show;
    private OnBackPressedCallback backCallback;
    private Activity host;
    private int hostNavigationBarColor;

    public BasePopupView(Context context) {
        super(context);
        implContainer = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int max = getMaxHeight();
                if (max > 0) {
                    int mode = MeasureSpec.getMode(heightMeasureSpec);
                    int size = MeasureSpec.getSize(heightMeasureSpec);
                    heightMeasureSpec = mode == MeasureSpec.UNSPECIFIED
                            ? MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST)
                            : MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.getMaxHeight();
    }

    public View getPopupImplView() {
        return implView;
    }

    public View getPopupContentView() {
        return implView;
    }

    public boolean isShow() {
        return show;
    }

    /** Where the content sits inside this layer; each popup kind places its content. */
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (show) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        Activity activity = findActivity(getContext());
        if (activity == null) return this;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return this;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), implContainer, false);
                implContainer.addView(implView);
            }
            addView(implContainer, contentLayoutParams());
            implContainer.setClickable(true);
            setOnClickListener(v -> {
                if (popupInfo.getDismissOnTouchOutside()) dismiss();
            });
            onCreate();
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        }
        // hasBlurBg gives only the same dim backdrop as hasShadowBg here; XPopup draws a blurred
        // copy of the screen behind the popup.
        setBackgroundColor(popupInfo.getHasShadowBg() || popupInfo.getHasBlurBg() ? 0x7F000000 : 0);
        content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        show = true;
        host = activity;
        hostNavigationBarColor = activity.getWindow().getNavigationBarColor();
        if (popupInfo.getNavigationBarColor() != 0) activity.getWindow().setNavigationBarColor(popupInfo.getNavigationBarColor());
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (popupInfo.getDismissOnBackPressed()) dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        onShow();
        return this;
    }

    public void dismiss() {
        if (!show) return;
        show = false;
        if (backCallback != null) backCallback.remove();
        backCallback = null;
        if (host != null) host.getWindow().setNavigationBarColor(hostNavigationBarColor);
        host = null;
        // The layer is removed at once with no animation, so onDismiss runs straight away; XPopup
        // animates the popup out first.
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        // The state drops back to CREATED even when isDestroyOnDismiss is set; XPopup destroys the
        // popup on dismiss in that case.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        onDismiss();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
