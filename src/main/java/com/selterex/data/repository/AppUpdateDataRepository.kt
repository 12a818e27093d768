/*
 * Offers a version-based refresh call whose body does no work.
 */
package com.selterex.data.repository

class AppUpdateDataRepository() {

    suspend fun refreshAppData(versionCode: Int, versionName: String, timestamp: Long) {
    }

}
