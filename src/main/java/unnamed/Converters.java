/*
 * Converts stored integer codes to backoff-policy, network-type, out-of-quota and work-state
 * values and back, and rebuilds a URI list from serialized bytes. Unknown codes are logged and
 * mapped to a fallback instead of throwing. The abstract boolean methods take an expected and an
 * update value over Queue, Task or Item for subclasses to implement; the static helpers share no
 * state with them.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

public abstract class Converters
{
	public abstract boolean compareAndSet(Queue queue, Task expect, Task update);

	/**
	 * A null array yields an empty list. The bytes hold an int count, then a UTF string and a
	 * boolean for each entry. On an IOException the entries read before the failure stay in the
	 * returned list, so a truncated input gives a partial list.
	 */
	public static UriList deserializeUris(byte[] bytes)
	{
		UriList uriList = new UriList();
		if (bytes != null)
		{
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
			ObjectInputStream objectInputStream = null;
			try
			{
				objectInputStream = new ObjectInputStream(byteArrayInputStream);
				int count = objectInputStream.readInt();
				// A zero or negative count reads no entries.
				while (count > 0)
				{
					Uri uri = Uri.parse(objectInputStream.readUTF());
					boolean first = objectInputStream.readBoolean();
					uriList.entries.add(new UriEntry(first, uri));
					--count;
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			finally
			{
				// The object stream is null when its constructor failed, so only the byte stream
				// is closed then.
				if (objectInputStream != null)
					try
					{
						objectInputStream.close();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				try
				{
					byteArrayInputStream.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return uriList;
	}

	public abstract void onCompleted(Task task, Task next);

	/**
	 * The result is the code plus one: 0 gives 1 and 1 gives 2. Any other code is logged and gives
	 * 0.
	 */
	public static int toBackoffPolicy(int number)
	{
		if (number == 0)
			return 1;
		if (number == 1)
			return 2;
		Logger.warn(MessageFormats.format(number, "Could not convert ", " to BackoffPolicy"));
		return 0;
	}

	/**
	 * Codes 0 to 4 become 1 to 5. Code 5 becomes 6 only from API level 30; on older devices it
	 * counts as unknown and gives 0.
	 */
	public static int toNetworkType(int number)
	{
		if (number != 0)
		{
			if (number != 1)
			{
				if (number != 2)
				{
					if (number != 3)
					{
						if (number != 4)
						{
							if (Build.VERSION.SDK_INT >= 30 && number == 5)
								return 6;
							Logger.warn(MessageFormats.format(number, "Could not convert ", " to NetworkType"));
							return 0;
						}
						return 5;
					}
					return 4;
				}
				return 3;
			}
			return 2;
		}
		return 1;
	}

	public static int toOutOfQuotaPolicy(int number)
	{
		if (number == 0)
			return 1;
		if (number == 1)
			return 2;
		Logger.warn(MessageFormats.format(number, "Could not convert ", " to OutOfQuotaPolicy"));
		return 0;
	}

	/**
	 * Unknown codes return null, not a default state, so callers must handle null.
	 */
	public static WorkState toWorkState(int number)
	{
		if (number != 0)
		{
			if (number != 1)
			{
				if (number != 2)
				{
					if (number != 3)
					{
						if (number != 4)
						{
							if (number == 5)
								return WorkState.CANCELLED;
							Logger.warn(MessageFormats.format(number, "Could not convert ", " to State"));
							return null;
						}
						return WorkState.BLOCKED;
					}
					return WorkState.FAILED;
				}
				return WorkState.SUCCEEDED;
			}
			return WorkState.RUNNING;
		}
		return WorkState.ENQUEUED;
	}

	public abstract void onThreadFailure(Task task, Thread thread);

	public abstract boolean replaceValue(Queue queue, Object expect, Object update);

	/**
	 * Inverse of toWorkState; for example, RUNNING gives 1 and toWorkState(1) gives RUNNING again.
	 * A null state throws NullPointerException at the switch.
	 */
	public static int toInt(WorkState state) {
		switch (state) {
			case ENQUEUED: { return 0; }
			case RUNNING: { return 1; }
			case SUCCEEDED: { return 2; }
			case FAILED: { return 3; }
			case BLOCKED: { return 4; }
			case CANCELLED: { return 5; }
			default: {
				Logger.warnValue(state, " to int", "Could not convert ");
				return 0;
			}
		}
	}

	public abstract boolean tryReplace(Queue queue, Item expect, Item update);
}
