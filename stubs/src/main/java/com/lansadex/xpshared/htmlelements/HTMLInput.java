// Stand-in for the absent portal: an input element.
package com.lansadex.xpshared.htmlelements;

import com.lansadex.openfoundation.util.XPIllegalArgumentException;

public class HTMLInput extends HTMLElement
{
	/** The type codes, 1 to 10, in alphabetical order; HTMLInputTypes names some. */
	private static final String[] TYPES = { null, "button", "checkbox", "file", "hidden", "image", "password", "radio", "reset", "submit", "text" };

	private boolean m_bValidateName = true;

	public HTMLInput(int _nType, String _strName)
	{
		SetAttribute("type", TYPES[_nType]);
		SetName(_strName);
	}

	public HTMLInput(int _nType, String _strName, String _strAlt)
	{
		this(_nType, _strName);
		SetAlt(_strAlt);
	}

	public HTMLInput(int _nType, String _strName, String _strID, String _strAlt)
	{
		this(_nType, _strName);
		SetID(_strID);
		SetAlt(_strAlt);
	}

	/** With validation on (the default), a name must be letters, digits, '_', '-', ':' or '.'. */
	public void SetValidateName(boolean _bValidate)
	{
		m_bValidateName = _bValidate;
	}

	public void SetName(String _strName)
	{
		if (m_bValidateName && _strName != null && !_strName.matches("[\\w\\-:.]*"))
		{
			throw new XPIllegalArgumentException("Invalid input name: " + _strName);
		}
		SetAttribute("name", _strName);
	}

	public void SetAlt(String _strAlt)
	{
		SetAttribute("alt", _strAlt);
	}

	public void SetValue(String _strValue)
	{
		SetAttribute("value", _strValue);
	}

	public void SetSize(int _nSize)
	{
		SetAttribute("size", String.valueOf(_nSize));
	}

	public void SetMaxLength(int _nLength)
	{
		SetAttribute("maxlength", String.valueOf(_nLength));
	}

	public void SetSrc(String _strSrc)
	{
		SetAttribute("src", _strSrc);
	}

	public void SetAccessKey(String _strKey)
	{
		SetAttribute("accesskey", _strKey);
	}

	public void SetOnClick(String _strScript)
	{
		SetAttribute("onclick", _strScript);
	}

	public void SetOnKeyPress(String _strScript)
	{
		SetAttribute("onkeypress", _strScript);
	}

	public void SetOnKeyDown(String _strScript)
	{
		SetAttribute("onkeydown", _strScript);
	}

	protected void Display(StringBuilder _result)
	{
		DisplayStartTag(_result, "input");
		_result.append('>');
	}
}
