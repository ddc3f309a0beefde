/*
 * A fragment whose onFragmentShow hook does nothing unless a page overrides it.
 */
package unnamed;

import android.app.Fragment;

/**
 * Base of the home pages. MainActivity calls onFragmentShow each time a page's tab is shown again.
 */
public class BaseFragment extends Fragment {
    public void onFragmentShow() {
    }
}
