// Replacement for ActionBar-PullToRefresh's ActionBarPullToRefresh (not served): sets a
// PullToRefreshLayout up with the view the user pulls and the listener told of each pull.
package uk.co.senab.actionbarpulltorefresh.library;

import android.app.Activity;
import android.view.View;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public final class ActionBarPullToRefresh {

    private ActionBarPullToRefresh() {
    }

    public static SetupWizard from(Activity activity) {
        return new SetupWizard();
    }

    public static final class SetupWizard {
        private View pullableView;
        private OnRefreshListener listener;

        SetupWizard() {
        }

        /** The views a pull starts on; the first is the one the listener is told of. */
        public SetupWizard theseChildrenArePullable(View... views) {
            pullableView = views != null && views.length > 0 ? views[0] : null;
            return this;
        }

        public SetupWizard listener(OnRefreshListener listener) {
            this.listener = listener;
            return this;
        }

        public void setup(PullToRefreshLayout pullToRefreshLayout) {
            pullToRefreshLayout.setup(listener, pullableView);
        }
    }
}
