/*
 * Compiles the server source with the JDK compiler once per process, loads it through its own
 * class loader, and starts it on a temporary copy of the data directory. Tests that write files
 * therefore never change the checked-in ones. start sets TextBuilder.baseUrl, so a server started
 * later takes the address over from any earlier one. waitForLine polls the copied files, and stop
 * shuts the HTTP server down.
 */
package com.garriro.race2.api;

import com.garriro.race2.model.TextBuilder;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import javax.tools.ToolProvider;

/**
 * Runs the stand-in game server (stubs/server/GameServer.java, compiled here from its source) in
 * this process on a free port, on a fresh copy of its data files, and points the game's base
 * address (TextBuilder.baseUrl, set from R.string.server_base_url at start) at it.
 */
public class StandInServer {
	/**
	 * Shared by all instances and tests and set only inside the synchronized serverClass, so the
	 * source is compiled at most once per JVM.
	 */
	private static Class<?> serverClass;

	private HttpServer server;

	private Path dataDir;

	public static StandInServer start() throws Exception {
		StandInServer s = new StandInServer();
		s.dataDir = Files.createTempDirectory("server-data");
		// A relative path, resolved against the working directory, so the tests must run from the
		// directory that holds stubs.
		Path source = new File("stubs/server/data").toPath();
		try (Stream<Path> files = Files.walk(source)) {
			// Files.walk yields the root first and each directory before its contents, so every
			// target directory exists before the files in it are copied; REPLACE_EXISTING lets the
			// root's copy replace the empty temp directory.
			for (Path f : (Iterable<Path>) files::iterator) {
				Files.copy(f, s.dataDir.resolve(source.relativize(f).toString()), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		// Reached through reflection because GameServer exists only after compilation; port 0 lets
		// the system pick a free port, which is read back below.
		s.server = (HttpServer) serverClass().getMethod("start", int.class, File.class)
				.invoke(null, 0, s.dataDir.toFile());
		TextBuilder.baseUrl = "http://127.0.0.1:" + s.server.getAddress().getPort() + "/";
		return s;
	}

	private static synchronized Class<?> serverClass() throws Exception {
		if (serverClass == null) {
			File out = Files.createTempDirectory("server-classes").toFile();
			// Null streams send the compiler's input and messages to System.in, out and err; a
			// nonzero return means the source did not compile.
			int rc = ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", out.getPath(),
					"stubs/server/GameServer.java");
			if (rc != 0) {
				throw new IllegalStateException("stubs/server/GameServer.java does not compile");
			}
			// The system class loader as parent lets GameServer use the JDK's HttpServer class,
			// the same one the cast in start expects.
			serverClass = new URLClassLoader(new URL[] { out.toURI().toURL() }, ClassLoader.getSystemClassLoader())
					.loadClass("GameServer");
		}
		return serverClass;
	}

	/**
	 * The server's data file, waiting up to 10 s until it holds a line containing text.
	 */
	public String waitForLine(String file, String text) throws IOException, InterruptedException {
		Path f = dataDir.resolve(file);
		// 100 tries with 100 ms sleeps give the 10 s limit; the file may not exist at first and is
		// only read once it does.
		for (int i = 0; i < 100; i++) {
			if (Files.exists(f)) {
				String content = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
				if (content.contains(text)) {
					return content;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError(file + " has no line with " + text);
	}

	public void stop() {
		// A second call, such as tearDown after a test already stopped the server, does nothing
		// because server is cleared here.
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}
}
