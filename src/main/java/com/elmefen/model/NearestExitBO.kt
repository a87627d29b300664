/*
 * BaseBO subclass holding exactly one non-null NearestExitItemBO in its data field.
 */
package com.elmefen.model

data class NearestExitBO(val data : NearestExitItemBO  ) : BaseBO()
