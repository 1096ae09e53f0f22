/*
 * Holds one log request: two timestamps, client info, an optional source id and name, and the
 * event list. equals, hashCode and toString also include QosTier.DEFAULT, which is not stored as a
 * field.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest extends LogRequestBase
{
	public final long requestTimeMs;
	public final long requestUptimeMs;
	public final ClientInfo clientInfo;
	public final Integer logSource;
	public final String logSourceName;
	public final ArrayList logEvents;

	public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList logEvents)
	{
		this.requestTimeMs = requestTimeMs;
		this.requestUptimeMs = requestUptimeMs;
		this.clientInfo = clientInfo;
		this.logSource = logSource;
		this.logSourceName = logSourceName;
		this.logEvents = logEvents;
	}

	/**
	 * logSource and logSourceName may be null on either side. clientInfo and logEvents are
	 * dereferenced directly, so they must be non-null.
	 */
	@Override
	public final boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		if (!(obj instanceof LogRequestBase))
			return false;
		LogRequest other = (LogRequest) obj;
		if (requestTimeMs == other.requestTimeMs && requestUptimeMs == other.requestUptimeMs && clientInfo.equals(other.clientInfo) && (logSource == null ? other.logSource == null : logSource.equals(other.logSource)) && (logSourceName == null ? other.logSourceName == null : logSourceName.equals(other.logSourceName)) && (logEvents.equals(other.logEvents))) {
			if (QosTier.DEFAULT.equals(QosTier.DEFAULT))
				return true;
		}
		return false;
	}

	@Override
	public final int hashCode()
	{
		// Each field is folded in with multiply-by-1000003-then-xor, and null fields add 0. Each
		// long is first reduced to an int by xoring its halves, so 0x100000005 becomes 5 ^ 1 = 4.
		return ((((((((int) (requestTimeMs ^ requestTimeMs >>> 32) ^ 1000003) * 1000003 ^ (int) (requestUptimeMs ^ requestUptimeMs >>> 32)) * 1000003 ^ clientInfo.hashCode()) * 1000003 ^ (logSource == null ? 0 : logSource.hashCode())) * 1000003 ^ (logSourceName == null ? 0 : logSourceName.hashCode())) * 1000003 ^ logEvents.hashCode()) * 1000003 ^ QosTier.DEFAULT.hashCode());
	}

	@Override
	public final String toString()
	{
		return "LogRequest{requestTimeMs=" + requestTimeMs + ", requestUptimeMs=" + requestUptimeMs + ", clientInfo=" + clientInfo + ", logSource=" + logSource + ", logSourceName=" + logSourceName + ", logEvents=" + logEvents + ", qosTier=" + QosTier.DEFAULT + "}";
	}
}
