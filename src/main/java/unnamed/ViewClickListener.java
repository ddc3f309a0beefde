package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A binding's click listener: ButterKnife's, which drops a second click in the same frame.
 */
public abstract class ViewClickListener extends DebouncingOnClickListener {
    public abstract void onViewClick(View view);

    @Override
    public void doClick(View view) {
        onViewClick(view);
    }
}
