/*
 * Maps a list of banner DTOs to domain Banners, keeping their order.
 */
@file:JvmName("BannerDtoKt")

package pro.ixvevex.uk_moydom.data.dto.dashboard

import pro.ixvevex.uk_moydom.domain.models.dashboard.Banner

fun List<BannerDto>.toBanners(): List<Banner> =
    map { it.toBanner() }
