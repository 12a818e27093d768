/*
 * Makes a MigrationInitialization callable as a function, and the call suspends while
 * migrateOddsSetting runs.
 */
package com.selterex.domain.usecase

suspend operator fun MigrationInitialization.invoke() {
  migrateOddsSetting()
}
