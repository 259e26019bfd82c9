// Stand-in for the new VK SDK's VKScope: the permissions a VK sign-in asks for.
package com.vk.api.sdk.auth

enum class VKScope {
    NOTES, FRIENDS, PHOTOS, WALL, OFFLINE
}
