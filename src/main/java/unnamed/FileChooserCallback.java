package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;

import java.util.List;
import java.util.Objects;

public final class FileChooserCallback implements ResultCallback
{
	public final ChooserHolder owner;
	public final boolean allowMultiple;
	public final ValueCallback filePathCallback;

	/**
	 * Null or empty results deliver nothing to filePathCallback.
	 */
	public FileChooserCallback(ChooserHolder owner, boolean allowMultiple, ValueCallback filePathCallback) {
		this.owner = owner;
		this.allowMultiple = allowMultiple;
		this.filePathCallback = filePathCallback;
	}

	@Override
	public final Object handleResult(Object result)
	{
		// Every element of a successful result must be a String, or the cast in the loop throws.
		// Without allowMultiple only the first string is passed on, as a one-element array.
		ResultWrapper wrapper = (ResultWrapper) result;
		if (wrapper.failed)
			owner.holder.reporter.report(Objects.requireNonNull(wrapper.throwable));
		else if (Objects.requireNonNull((List) wrapper.value) != null)
			if (allowMultiple)
			{
				// The array has one slot per returned string, in the same order.
				Uri[] uris = new Uri[((List) wrapper.value).size()];
				for (int i = 0; i < ((List) wrapper.value).size(); i++)
					uris[i] = Uri.parse((String) ((List) wrapper.value).get(i));
				filePathCallback.onReceiveValue(uris);
			}
			else if (!((List) wrapper.value).isEmpty())
				filePathCallback.onReceiveValue(new Uri[] {Uri.parse((String) ((List) wrapper.value).get(0))});
		return null;
	}
}
