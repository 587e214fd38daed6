// Stand-in for the absent portal: logger backed by java.util.logging.
package com.lansadex.openlog;

import java.util.logging.Level;
import java.util.logging.Logger;

import com.lansadex.openfoundation.internationalization.XPResourceManager;

public class OpenLogger
{
	private final Logger _logger;

	OpenLogger(String strName)
	{
		_logger = Logger.getLogger(strName == null ? "" : strName);
	}
	private void Log(Level level, Throwable t, String strMessage, Object[] aArgs)
	{
		if (t == null && aArgs != null && aArgs.length > 0 && aArgs[aArgs.length - 1] instanceof Throwable)
		{
			t = (Throwable) aArgs[aArgs.length - 1];
		}
		String strText = aArgs == null ? strMessage : XPResourceManager.FormatMessage(strMessage, aArgs);
		_logger.log(level, strText, t);
	}
	public void Error(String strMessage)
	{
		Log(Level.SEVERE, null, strMessage, null);
	}
	public void Error(Throwable t, String strMessage)
	{
		Log(Level.SEVERE, t, strMessage, null);
	}
	public void Warn(String strMessage)
	{
		Log(Level.WARNING, null, strMessage, null);
	}
	public void Warn(Throwable t, String strMessage)
	{
		Log(Level.WARNING, t, strMessage, null);
	}
	public void Warn(String strMessage, Object... aArgs)
	{
		Log(Level.WARNING, null, strMessage, aArgs);
	}
	public void Info(String strMessage)
	{
		Log(Level.INFO, null, strMessage, null);
	}
	public void Info(String strMessage, Object... aArgs)
	{
		Log(Level.INFO, null, strMessage, aArgs);
	}
	public void Info(Throwable t, String strMessage, Object... aArgs)
	{
		Log(Level.INFO, t, strMessage, aArgs);
	}
	public void Debug(String strMessage)
	{
		Log(Level.FINE, null, strMessage, null);
	}
	public void Debug(Throwable t, String strMessage)
	{
		Log(Level.FINE, t, strMessage, null);
	}
	public void Debug(String strMessage, Object... aArgs)
	{
		Log(Level.FINE, null, strMessage, aArgs);
	}
}
