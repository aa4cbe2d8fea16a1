/*
 * Declares a_2, an interface with no members.
 */
package io.flutter.plugin.editing

interface a_2
