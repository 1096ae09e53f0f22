/*
 * Abstract contract for a contextual action mode: subclasses supply finish and invalidate, the
 * menu and its inflater, and the title, subtitle and custom view, settable by text or resource id.
 * The tag and titleOptional fields hold plain state; subclasses decide how isTitleOptional relates
 * to that field.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;

public abstract class ActionModeBase {
    public Object tag;

    public abstract void finish();

    public abstract View getCustomView();

    public abstract ActionMenu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getTitle();

    public abstract CharSequence getSubtitle();

    public abstract void invalidate();

    public boolean titleOptional;

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View customView);

    public abstract void setSubtitleResId(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitleResId(int resId);

    public abstract void setTitle(CharSequence title);

    public abstract void setTitleOptional(boolean titleOptional);
}
