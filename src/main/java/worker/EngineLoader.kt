/*
 * Wraps a FlutterJNI instance in a public field for loader code.
 */
package worker

import io.flutter.embedding.engine.FlutterJNI

class EngineLoader(@JvmField val flutterJni: FlutterJNI)
