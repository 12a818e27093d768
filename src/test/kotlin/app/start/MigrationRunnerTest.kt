/*
 * Writes old-format schedule filter strings into the fixture's holder under scheduleFilters and
 * runs MigrationRunner.migrateScheduleFilters. The result is read from a ScheduleFilterRepository
 * on the same database helper. Every dispatcher is Unconfined, which runs the work in the calling
 * coroutine up to its first suspension. Two formats are covered: entries tagged with an underscore
 * key, and older entries tagged with a type key.
 */
package app.start

import app.prefs.AppPreferences
import app.settings2.AppConfig
import app.settings2.MigrationRunner
import app.settings2.SportSelectionController
import app.settings2.TeamFavoritesRepository
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import app.settings3.StandFixture
import repository.ScheduleFilterRepository

/** At the start the schedule filters stored in the old formats become the schedule's filters, once. */
@RunWith(AndroidJUnit4::class)
class MigrationRunnerTest {
    private val fixture = StandFixture()
    /**
     * The same TeamFavoritesRepository is the runner's store and is also passed to AppConfig as
     * its third argument.
     */
    private val store = TeamFavoritesRepository(AppPreferences(fixture.context, fixture.serializer), fixture.appInfo)
    private val filters = ScheduleFilterRepository(fixture.helper, Dispatchers.Unconfined)
    private val runner = MigrationRunner(
        store, store.dataSource, fixture.settings, fixture.holder, filters, fixture.serializer,
        AppConfig(fixture.appInfo, fixture.settings, store, fixture.tracker, Dispatchers.Unconfined, SportSelectionController(fixture.context)),
        Dispatchers.Unconfined,
    )

    @After
    fun tearDown() = fixture.close()

    @Test
    fun entryListBecomesTheFiltersAndIsMigratedOnce() = runBlocking {
        fixture.holder.setString("scheduleFilters", """[{"_":"team","teamId":4},{"_":"conference","conferenceId":10},{"_":"favorites"}]""")
        runner.migrateScheduleFilters()

        // Each entry lands in its own field: team 4 in teams, conference 10 in conferences, and
        // the favorites entry turns teamFavorites on. Every other field stays as in Empty.
        val migrated = ScheduleFilters.Empty.copy(conferences = setOf(10), teams = setOf(4), teamFavorites = true)
        assertEquals(migrated, filters.currentFilters())
        // The old value is removed once it has been migrated.
        assertNull(fixture.holder.getString("scheduleFilters"))

        // Recorded: a value stored again later is left alone.
        fixture.holder.setString("scheduleFilters", """[{"_":"team","teamId":7}]""")
        // On the second run, team 7 is not applied. The check reads through a new repository built
        // with its default dispatcher, straight from the database.
        runner.migrateScheduleFilters()
        assertEquals(migrated, ScheduleFilterRepository(fixture.helper).currentFilters())
    }

    @Test
    fun olderTypeFormatIsReadWhenTheEntryListIsNot() = runBlocking {
        fixture.holder.setString("scheduleFilters", """[{"type":"division","divisionId":3},{"type":"rankings"}]""")
        runner.migrateScheduleFilters()

        // Division 3 goes into divisions, and the rankings entry turns polls on.
        assertEquals(ScheduleFilters.Empty.copy(divisions = setOf(3), polls = true), filters.currentFilters())
    }
}
