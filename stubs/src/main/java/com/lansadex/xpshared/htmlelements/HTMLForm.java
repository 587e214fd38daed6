// Stand-in for the absent portal: a form element.
package com.lansadex.xpshared.htmlelements;

public class HTMLForm extends HTMLElement
{
	/** Asks for indented markup; the stand-in writes the same markup either way. */
	public boolean bForceFormattingOn;

	public HTMLForm(String _strID)
	{
		SetID(_strID);
	}

	public void SetName(String _strName)
	{
		SetAttribute("name", _strName);
	}

	public void SetAction(String _strAction)
	{
		SetAttribute("action", _strAction);
	}

	public void SetMethod(String _strMethod)
	{
		SetAttribute("method", _strMethod);
	}

	protected void Display(StringBuilder _result)
	{
		DisplayElement(_result, "form");
	}
}
