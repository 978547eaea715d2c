/*
 * Type aliases only: each name is the same class as its entity, so no conversion happens.
 */
package unnamed

/** The Kotlin callers' names for the entity classes the DAOs read and write. */
typealias FavoriteEntry = FavoriteEntity
typealias GroupMember = GroupMemberEntity
typealias CustomGroup = CustomGroupEntity
typealias RecentEntry = RecentChannelEntity
typealias PendingRematch = PendingRematchEntity
