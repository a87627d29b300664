/*
 * Single-field value type whose exit string may be null and needs null checks.
 */
package com.elmefen.model

data class NearestExitItemBO(val exit : String?)
