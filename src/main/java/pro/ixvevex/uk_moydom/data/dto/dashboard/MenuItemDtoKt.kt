/*
 * Maps each parsed menu entry to a MenuItem, keeping list order.
 */
@file:JvmName("MenuItemDtoKt")

package pro.ixvevex.uk_moydom.data.dto.dashboard

import pro.ixvevex.uk_moydom.domain.models.dashboard.MenuItem

fun List<MenuItemDto>.toMenuItems(): List<MenuItem> {
    return this.map { it.toMenuItem() }
}
