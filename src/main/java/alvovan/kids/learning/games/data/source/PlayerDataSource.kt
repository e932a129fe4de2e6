/*
 * Declares a data source interface that has no members.
 */
package alvovan.kids.learning.games.data.source

interface PlayerDataSource {
}
