/*
 * Puts a permission's explanation on screen as a dark bar at the top of the activity's content
 * frame, and takes it down again. show and dismiss share only the shown field, which ties each
 * dismiss to the latest bar.
 */
package com.ss.union.game.sdk.common.permission.impl;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.union.game.sdk.common.permission.entity.LGPermissionEntity;
import com.ss.union.game.sdk.common.permission.in.IPermissionReminder;

/**
 * Shows the entity's content in a bar at the top of the content view, below any action bar.
 */
public class PermissionReminderImpl implements IPermissionReminder {
    /**
     * The bar added by the last show, or null once dismissed. dismiss reads it to find what to
     * remove.
     */
    private TextView shown;

    @Override
    public void show(Activity activity, LGPermissionEntity entity) {
        shown = new TextView(activity);
        shown.setText(entity.content);
        shown.setTextColor(Color.WHITE);
        shown.setBackgroundColor(Color.DKGRAY);
        // Padding is in raw pixels, so it does not scale with screen density. The bar is added
        // with FrameLayout params and Gravity.TOP, so it overlays the top of the layout instead of
        // pushing the layout down.
        shown.setPadding(32, 24, 32, 24);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(shown,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    public void dismiss() {
        // A dismiss without a prior show, or a second dismiss, does nothing, because shown is
        // cleared after removal.
        if (shown != null) {
            ((ViewGroup) shown.getParent()).removeView(shown);
            shown = null;
        }
    }
}
