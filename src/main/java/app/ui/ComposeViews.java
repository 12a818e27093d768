/*
 * Puts Compose content into an activity window, reusing the existing ComposeView when the first
 * child of android.R.id.content is one. Otherwise it builds a new ComposeView and installs any
 * missing view-tree owners on the decor view. It then sets the new view as the content view with
 * wrap-content layout params.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import activity.ConfigProvider;

import androidx.lifecycle.v0_2;

import app.sports.util.SportsUtils;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeViews {
    public static final ViewGroup.LayoutParams defaultLayoutParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ConfigProvider activity, ComposableLambda content) {
        View androidContent = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = androidContent instanceof ComposeView ? (ComposeView) androidContent : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            return;
        }
        ComposeView createdView = new ComposeView(activity);
        createdView.setParentCompositionContext(null);
        createdView.setContent(content);
        View decorView = activity.getWindow().getDecorView();
        // The owners go on the decor view before setContentView attaches the new view. Each one is
        // set only when the lookup finds none, so existing owners are kept.
        if (v0_2.d(decorView) == null) {
            v0_2.j(decorView, activity);
        }
        if (v0_2.e(decorView) == null) {
            v0_2.k(decorView, activity);
        }
        if (SportsUtils.findViewTreeMySavedStateRegistryOwner(decorView) == null) {
            SportsUtils.setMySavedStateRegistryOwner(decorView, activity);
        }
        activity.setContentView(createdView, defaultLayoutParams);
    }
}
