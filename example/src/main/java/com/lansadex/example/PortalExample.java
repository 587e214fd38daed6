/*
 * Command-line entry that builds one TagEngine over the portal data and registers eight tag
 * libraries. It then either prints one prefix's documentation or transforms a UTF-8 page read from
 * disk, writing the result to standard output.
 */
package com.lansadex.example;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import com.lansadex.portaluiinfrastructure.tags.TagEngine;
import com.lansadex.taglib.common.CommonTagLibraryData;
import com.lansadex.taglib.commondoc.CommonDocTagLibraryData;
import com.lansadex.taglib.core.CoreTagLibraryData;
import com.lansadex.taglib.logic.LogicTagLibraryData;
import com.lansadex.taglib.ptdata.PTDataTagLibraryData;
import com.lansadex.taglib.ptui.PTUITagLibraryData;
import com.lansadex.taglib.standard.StandardTagLibraryData;
import com.lansadex.taglib.transformerdoc.TransformerDocTagLibraryData;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.PortalData;

/**
 * Does the portal's part for the tag libraries: registers them, loads the portal data, then
 * transforms a page and prints the HTML, or prints one library's documentation.
 * Usage: PortalExample [--data portal.properties] (page.html | --doc PREFIX)
 */
public class PortalExample
{
	public static void main(String[] _args) throws IOException
	{
		String strDataFile = null;
		int nArg = 0;
		// --data counts only as the first argument and only when a value follows it; nArg then
		// points past the pair to the page or --doc.
		if (_args.length > 1 && _args[0].equals("--data"))
		{
			strDataFile = _args[1];
			nArg = 2;
		}
		// If no argument is left, for example with just --data x, the usage line goes to stderr
		// and the process exits with status 2.
		if (_args.length <= nArg)
		{
			System.err.println("Usage: PortalExample [--data portal.properties] (page.html | --doc PREFIX)");
			System.exit(2);
		}
		// strDataFile stays null when --data is absent, and PortalData gets that null.
		TagEngine engine = new TagEngine(new AActivitySpace(new PortalData(strDataFile)));
		engine.RegisterLibrary(CoreTagLibraryData.class);
		engine.RegisterLibrary(LogicTagLibraryData.class);
		engine.RegisterLibrary(PTUITagLibraryData.class);
		engine.RegisterLibrary(PTDataTagLibraryData.class);
		engine.RegisterLibrary(CommonTagLibraryData.class);
		engine.RegisterLibrary(CommonDocTagLibraryData.class);
		engine.RegisterLibrary(TransformerDocTagLibraryData.class);
		engine.RegisterLibrary(StandardTagLibraryData.class);

		// --doc counts as a flag only when a prefix follows it; otherwise the else branch reads a
		// file named --doc.
		if (_args[nArg].equals("--doc") && _args.length > nArg + 1)
		{
			System.out.print(engine.GetDocumentation(_args[nArg + 1]));
		}
		else
		{
			// A missing or unreadable page makes readAllBytes throw IOException, which main passes
			// on.
			System.out.print(engine.Transform(new String(Files.readAllBytes(Paths.get(_args[nArg])), StandardCharsets.UTF_8)));
		}
	}
}
