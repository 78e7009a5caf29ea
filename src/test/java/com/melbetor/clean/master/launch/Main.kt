/*
 * Starts the backend server, then runs LaunchApp through JUnitCore and prints each failure's
 * header and trace. It exits with 0 on success and 1 otherwise, so a caller can read the result
 * from the exit code.
 */
package com.melbetor.clean.master.launch

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/** Starts the app outside `mvn test`: `mvn -q test-compile exec:exec@run-app` runs [LaunchApp] through JUnit. */
object Main {
    @JvmStatic
    fun main(args: Array<String>) {
        backend.BackendServer.start()
        val result = JUnitCore.runClasses(LaunchApp::class.java)
        result.failures.forEach { println("FAILED: ${it.testHeader}\n${it.trace}") }
        println(if (result.wasSuccessful()) "run-app: OK" else "run-app: FAILED")
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
