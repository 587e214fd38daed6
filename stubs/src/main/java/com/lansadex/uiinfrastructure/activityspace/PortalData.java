// Stand-in for the absent portal: the portal's data, read from a properties file.
package com.lansadex.uiinfrastructure.activityspace;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.lansadex.openfoundation.util.XPIllegalArgumentException;

public class PortalData
{
	private final Properties m_properties = new Properties();

	/** Reads the file at _strPath, or the portal.properties that ships with the stand-in when it is null. */
	public PortalData(String _strPath)
	{
		try (InputStream in = _strPath == null ? PortalData.class.getResourceAsStream("/portal.properties") : new FileInputStream(_strPath))
		{
			m_properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			throw new XPIllegalArgumentException("Cannot read the portal data " + _strPath + ": " + e);
		}
	}

	/** The value, or null. */
	public String Get(String _strKey)
	{
		return m_properties.getProperty(_strKey);
	}

	public String Get(String _strKey, String _strDefault)
	{
		return m_properties.getProperty(_strKey, _strDefault);
	}

	public void Set(String _strKey, String _strValue)
	{
		m_properties.setProperty(_strKey, _strValue);
	}

	/** The comma-separated values, trimmed; empty when the key is absent. */
	public List<String> GetList(String _strKey)
	{
		List<String> values = new ArrayList<String>();
		for (String strValue : Get(_strKey, "").split(","))
		{
			if (!strValue.trim().isEmpty())
			{
				values.add(strValue.trim());
			}
		}
		return values;
	}
}
