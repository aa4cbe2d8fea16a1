/*
 * Declares e_2, an interface with no members.
 */
package com.google.android.gms.common.internal

interface e_2
