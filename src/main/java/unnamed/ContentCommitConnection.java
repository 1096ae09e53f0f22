/*
 * Wraps an input connection so that content committed by an input method is turned into a clip and
 * offered to the listener's target before the wrapped connection sees it. When the input method
 * asks for a read-URI grant, the permission is requested first and the content info is added to a
 * copy of the extras. The clip carries the content URI, description, link URI and extras, and is
 * built with the API 31 builder or a compatibility one. A null result from the commit helper
 * counts as handled.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final CommitListener listener;

    public ContentCommitConnection(InputConnection inputConnection, CommitListener commitListener) {
        // Passing false makes the wrapper immutable, so setTarget cannot later swap out the
        // wrapped connection.
        super(inputConnection, false);
        this.listener = commitListener;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        Holder holder = null;
        if (inputContentInfo != null) {
            holder = new Holder(3, new Holder(2, inputContentInfo));
        }
        CommitTarget commitTarget = (CommitTarget) this.listener.target;
        Bundle extras;
        // Read permission on the content URI must be granted before the target sees it.
        if ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((InputContentInfo) ((Holder) holder.value).value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // If the permission request fails, the content goes to the wrapped connection
                // unchanged instead of to the target.
                return super.commitContent(inputContentInfo, flags, bundle);
            }
            InputContentInfo grantedInfo = (InputContentInfo) ((Holder) holder.value).value;
            if (bundle == null) {
                extras = new Bundle();
            } else {
                // Copying the caller's bundle keeps the added content-info entry out of the
                // original extras.
                extras = new Bundle(bundle);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", grantedInfo);
        } else {
            extras = bundle;
        }
        InputContentInfo contentInfo = (InputContentInfo) ((Holder) holder.value).value;
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ClipBuilder clipBuilder;
        if (Build.VERSION.SDK_INT >= 31) {
            clipBuilder = new ClipBuilderApi31(clipData, 2);
        } else {
            ClipBuilderCompat clipBuilderCompat = new ClipBuilderCompat(0);
            clipBuilder = clipBuilderCompat;
            clipBuilderCompat.clip = clipData;
            clipBuilderCompat.source = 2;
        }
        clipBuilder.setLinkUri(contentInfo.getLinkUri());
        clipBuilder.setExtras(extras);
        // A null return means the target consumed the clip; any leftover result passes the
        // original arguments on to the wrapped connection's own commitContent.
        if (ContentCommitHelper.tryCommit(commitTarget, clipBuilder.build()) == null) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
